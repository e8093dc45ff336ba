/*
 * Draws a loading animation from a stored modifier and n7.i_2 value, sending variant 0 to
 * DrameLorKt and every other variant to ListScreenKt.
 */
package app.dramelor;

import app.listscreen.ListScreenKt;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import kj.g0_2;

import r1.p_2;

public final class ConceptPanelContent implements zj.f_2 {
    public final int variant;
    public final p_2 $modifier;
    public final n7.i_2 animation;
    /**
     * invoke uses these stored flags in place of its own changedArg.
     */
    public final int $$changed;

    public ConceptPanelContent(p_2 modifier, n7.i_2 animation, int changed, int variant) {
        this.variant = variant;
        $modifier = modifier;
        this.animation = animation;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.variant;
        t_2 composer = (t_2) composerArg;
        switch (kind) {
            case 0:
                {
                    // The low bit is forced on before M. For example, a stored 6 becomes 7, while
                    // 7 stays 7.
                    int flags = u_2.M($$changed | 1);
                    DrameLorKt.LoadingAnimation($modifier, this.animation, composer, flags);
                    break;
                }
            default:
                {
                    int flags = u_2.M($$changed | 1);
                    ListScreenKt.LoadingAnimation($modifier, this.animation, composer, flags);
                    break;
                }
        }
        return g0_2.a;
    }
}
