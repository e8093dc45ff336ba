// Stands in for androidx.compose.foundation.text.selection.TextFieldSelectionManager (R8 name
// v0.o0_2), wrapping the real one: l = editable, o = the transformed text, v = the selection,
// b = the offset mapping, i = the platform selection behaviours (text classification, foundation
// 1.9; the 1.7.6 in use has none, so always null); cut, copy, paste and selectAll as the real;
// k = the drag position (x1.b_2, null while nothing is dragged), q = the dragged handle as a
// state read now (k0.h0_2), p = the TextFieldValue, d = the field's state (see TextFieldRefs), n = a
// handle's position.
package v0;

import androidx.compose.foundation.text.Handle;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.MutableStateRef;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.OffsetMapping;
import b3.q0_2;

public final class o0_2 {
    public final TextFieldSelectionManager real;

    public o0_2(TextFieldSelectionManager real) {
        this.real = real;
    }

    public boolean l() {
        return real.getEditable();
    }

    public AnnotatedString o() {
        return real.getTransformedText$foundation_release();
    }

    public q0_2 getV() {
        Object value = real.getValue$foundation_release();
        try {
            return new q0_2((Long) value.getClass().getMethod("getSelection-d9O1mEE").invoke(value));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public OffsetMapping getB() {
        return real.getOffsetMapping$foundation_release();
    }

    public Object getI() {
        return null;
    }

    public void cut() {
        real.cut$foundation_release();
    }

    public void copy() {
        real.copy$foundation_release(true);
    }

    public void paste() {
        real.paste$foundation_release();
    }

    public void selectAll() {
        real.selectAll$foundation_release();
    }

    public x1.b_2 k() {
        try {
            return x1.b_2.of(real.getClass().getMethod("getCurrentDragPosition-_m7T9-E").invoke(real));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public MutableStateRef<k0.h0_2> getQ() {
        Handle handle = real.getDraggingHandle();
        k0.h0_2 value = handle == null ? null : k0.h0_2.values()[handle.ordinal()];
        return new MutableStateRef<>(SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()));
    }

    /** The start or end handle's position, a packed Offset. */
    public long n(boolean isStartHandle) {
        try {
            return (Long) real.getClass().getMethod("getHandlePosition-tuRUvjQ$foundation_release", boolean.class).invoke(real, isStartHandle);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public TextFieldValue p() {
        return real.getValue$foundation_release();
    }

    public TextFieldStateRef getD() {
        LegacyTextFieldState state = real.getState$foundation_release();
        return state == null ? null : new TextFieldStateRef(state);
    }
}
