/*
 * Draws one header or option row from a stored enabled flag and click action, choosing by variant.
 * Variant 0 uses the DrameLorKt header bar, 1 the ListScreenKt one, and 2 a toggle row. Every
 * other value, negatives included, reaches the option row.
 */
package app.dramelor;

import app.listscreen.ListScreenKt;
import app.options.OptionViews;
import app.toggles.ToggleViews;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import kj.g0_2;

public final class ConceptSectionContent implements zj.f_2 {
    public final int variant;
    public final boolean enabled;
    public final zj.a_2 onClick;

    /**
     * Only variant, enabled and onClick are kept, so each branch passes its own fixed flag value
     * and no instance can change it.
     */
    public ConceptSectionContent(boolean enabled, zj.a_2 onClick, int changed, int variant) {
        this.variant = variant;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = variant;
        t_2 composer = (t_2) composerArg;
        switch (kind) {
            case 0:
                {
                    // 439 is 438 | 1, where 438 is the value DrameLorContent passes to the
                    // same HeaderBar, with the low bit added.
                    int flags = u_2.M(439);
                    DrameLorKt.HeaderBar(enabled, this.onClick, composer, flags);
                    break;
                }
            case 1:
                {
                    int flags = u_2.M(439);
                    ListScreenKt.HeaderBar(enabled, this.onClick, composer, flags);
                    break;
                }
            case 2:
                {
                    // The toggle row passes 1 and the option row passes 49 to M, not the 439 that
                    // both header bars share.
                    int flags = u_2.M(1);
                    ToggleViews.ToggleRow(enabled, this.onClick, composer, flags);
                    break;
                }
            default:
                {
                    int flags = u_2.M(49);
                    OptionViews.OptionRow(enabled, this.onClick, composer, flags);
                    break;
                }
        }
        return g0_2.a;
    }
}
