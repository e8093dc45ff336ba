/*
 * Captures every argument of a NavigationHost call so the composable can be run again with the
 * same inputs; invoke takes the Composer from its first argument, ignores the second, and calls
 * NavigationHost with the captured values and recomputed changed flags. The constructor's ninth
 * argument becomes flags and its tenth becomes id.
 */
package app.drafts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import layout.ContentAlignment;
import layout.Modifier2;
import nav.ActivityRef;
import nav.DestinationGraph;
import ui.CardLayoutKt;

/**
 * Restart lambda that re-invokes {@link CardLayoutKt#NavigationHost} with the captured arguments.
 */
public final class ScreenContentLambda implements Function2 {
    public final int id;

    public ScreenContentLambda(ActivityRef activity, DestinationGraph navigator, Modifier2 modifier, ContentAlignment alignment, Function1 d, Function1 e, Function1 f, Function1 g, int i, int j) {
        this.id = j;
        this.activity = activity;
        this.navigator = navigator;
        this.modifier = modifier;
        this.alignment = alignment;
        this.first = d;
        this.second = e;
        this.third = f;
        this.fourth = g;
        this.flags = i;
    }

    public final ActivityRef activity;
    public final DestinationGraph navigator;
    public final Modifier2 modifier;
    public final ContentAlignment alignment;
    public final Function1 first;
    public final Function1 second;
    public final Function1 third;
    public final Function1 fourth;
    public final int flags;

    @Override
    public Object invoke(Object p1, Object p2) {
        // Each id value, including ones with no case of their own, leads to the same
        // NavigationHost call, so id never changes what runs.
        switch (id) {
            case 0: {
                Composer composer = (Composer) p1;
                // Setting the lowest bit before updateChangedFlags follows the Compose restart
                // convention that forces the restarted call to recompose rather than skip; for
                // example flags 4 becomes 5 before the update.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                CardLayoutKt.NavigationHost(activity, navigator, modifier, alignment, first, second, third, fourth, composer, changed);
                break;
            }
            case 1: {
                Composer composer = (Composer) p1;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                CardLayoutKt.NavigationHost(activity, navigator, modifier, alignment, first, second, third, fourth, composer, changed);
                break;
            }
            default: {
                Composer composer = (Composer) p1;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                CardLayoutKt.NavigationHost(activity, navigator, modifier, alignment, first, second, third, fourth, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
