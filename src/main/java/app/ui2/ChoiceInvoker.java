/*
 * Recomposition callback that shows one of two composables with the same three callbacks. Kind 0
 * calls ComposeComponents.ImageSourceSheet, and any other kind calls
 * DeleteDialogs.DeleteWorkDialog. Each branch passes a fixed constant through u_2.M instead of
 * stored flags.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.u_2;

import kj.g0_2;

import ui.delete.DeleteDialogs;

public final class ChoiceInvoker implements zj.f_2 {
    public final int kind;
    public final zj.a_2 first;
    public final zj.a_2 second;
    public final zj.a_2 third;

    /**
     * The fourth argument is not stored; only kind and the three callbacks are kept.
     */
    public ChoiceInvoker(zj.a_2 first, zj.a_2 second, zj.a_2 third,
                   int unusedCaller, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        switch (this.kind) {
            case 0: {
                int changed = u_2.M(1);
                ComposeComponents.ImageSourceSheet(this.first, this.second, this.third, composer, changed);
                break;
            }
            default: {
                int changed2 = u_2.M(439);
                DeleteDialogs.DeleteWorkDialog(this.first, this.second, this.third, composer, changed2);
                break;
            }
        }
        return g0_2.a;
    }
}
