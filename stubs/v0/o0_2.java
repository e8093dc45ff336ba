// Stands in for androidx.compose.foundation.text.selection.TextFieldSelectionManager (R8 name
// v0.o0_2), wrapping the real one: l = editable, o = the transformed text, v = the selection,
// b = the offset mapping, i = the platform selection behaviours (text classification, foundation
// 1.9; the 1.7.6 in use has none, so always null); cut, copy, paste and selectAll as the real.
package v0;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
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
}
