package cards;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import app.callbacks2.TwoArgCallback;
import app.callbacks2.ZeroArgCallback;
import app.comment.list.ConceptFormData;
import app.comment.list.ConceptSelectionSheetKt;

/**
 * Restart lambda of ConceptSelectionSheetKt.ConceptCard (kind 2, the only kind the code names):
 * calls it again with the captured arguments and the caller's changed flags.
 */
public final class ConceptCardLambda implements TwoArgCallback {
    public final ConceptFormData data;
    public final boolean selected;
    public final ZeroArgCallback onClick;
    public final ZeroArgCallback onSelect;
    public final int changed;
    public final int kind;

    public ConceptCardLambda(ConceptFormData data, boolean selected, ZeroArgCallback onClick, ZeroArgCallback onSelect,
            int changed, int kind) {
        this.data = data;
        this.selected = selected;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        ((Integer) changedObj).getClass();
        ConceptSelectionSheetKt.ConceptCard(this.data, this.selected, this.onClick, this.onSelect, (t_2) composerObj,
                u_2.M(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
