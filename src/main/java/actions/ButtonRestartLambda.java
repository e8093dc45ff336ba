package actions;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import app.callbacks2.TwoArgCallback;
import app.callbacks2.ZeroArgCallback;
import app.comment.list.ConceptSelectionSheetKt;

/**
 * Restart lambda of ConceptSelectionSheetKt.ActionButton (kind 2, the only kind the code names):
 * calls it again with the captured arguments and the caller's changed flags.
 */
public final class ButtonRestartLambda implements TwoArgCallback {
    public final r1.p_2 modifier;
    public final ZeroArgCallback onClick;
    public final int changed;
    public final int kind;

    public ButtonRestartLambda(r1.p_2 modifier, ZeroArgCallback onClick, int changed, int kind) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        ((Integer) changedObj).getClass();
        ConceptSelectionSheetKt.ActionButton(u_2.M(this.changed | 1), (t_2) composerObj, this.modifier, this.onClick);
        return kotlin.Unit.INSTANCE;
    }
}
