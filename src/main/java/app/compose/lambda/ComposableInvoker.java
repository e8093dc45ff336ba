/*
 * Renders one of two composables from a stored text, content callback and modifier when invoked
 * with a t_2 composer as the first argument. The variant field is set at construction and picks
 * between Helpers.ActionText and ComposeHelpers.Companion.TopBarWithBack, and the same three
 * stored values feed either one.
 */
package app.compose.lambda;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import kotlin.Unit;

import r1.p_2;

import app.callbacks2.TwoArgCallback;
import app.callbacks2.ZeroArgCallback;
import common.Helpers;
import app.factory.ComposeHelpers;

public final class ComposableInvoker implements TwoArgCallback {
    // Selects which composable this callback renders.
    public final int variant;
    public final String text;
    public final ZeroArgCallback content;
    public final p_2 modifier;

    public ComposableInvoker(String text, ZeroArgCallback content, p_2 modifier, int flags, int variant) {
        this.variant = variant;
        this.text = text;
        this.content = content;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int variant = this.variant;
        t_2 composer = (t_2) p0;
        // Only variant 0 selects Helpers.ActionText. Every other value, including negatives, goes
        // to ComposeHelpers.TopBarWithBack. p1 is never read.
        switch (variant) {
            case 0:
                {
                    int updateChangedFlags = u_2.M(1);
                    Helpers.ActionText(text, this.content, modifier, composer, updateChangedFlags);
                    break;
                }
            default:
                {
                    int updateChangedFlags = u_2.M(55);
                    // TopBarWithBack gets a new wrapper lambda that runs content and returns
                    // Unit.INSTANCE, while ActionText gets content itself. The two changed-flag
                    // constants differ (1 versus 55), and neither branch uses flags from the
                    // caller.
                    ComposeHelpers.Companion.TopBarWithBack(text, () -> { this.content.invoke(); return Unit.INSTANCE; }, modifier, composer, updateChangedFlags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
