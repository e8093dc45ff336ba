/*
 * Draws a title with a modifier through one of two functions, chosen by which constructor was
 * used. The (String, modifier, int) constructor sets variant 1 and leads to
 * ImageGeneratorComposables.TipsBanner. The (modifier, String, int) constructor sets variant 0 and
 * leads to MessageUi.renderEmptyState.
 */
package app.feed2;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import imagegen.ImageGeneratorComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleRenderer implements Function2 {
    public final int variant;
    public final String title;
    public final r1.p_2 modifier;

    /**
     * The int argument does not set the variant; only the parameter order does.
     */
    public TitleRenderer(String str, r1.p_2 modifier, int i) {
        this.variant = 1;
        this.title = str;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                r1.p_2 modifier2 = this.modifier;
                t_2 composer = (t_2) obj;
                ((Integer) obj2).getClass();
                // Passes u_2.M(1), while the banner branch passes u_2.M(49). Both pass the flags
                // first and the modifier last.
                MessageUi.renderEmptyState(u_2.M(1), composer, this.title, modifier2);
                return Unit.INSTANCE;
            default:
                r1.p_2 modifier22 = this.modifier;
                t_2 composer2 = (t_2) obj;
                ((Integer) obj2).getClass();
                ImageGeneratorComposables.TipsBanner(u_2.M(49), composer2, this.title, modifier22);
                return Unit.INSTANCE;
        }
    }

    public TitleRenderer(r1.p_2 modifier, String str, int i) {
        this.variant = 0;
        this.modifier = modifier;
        this.title = str;
    }
}
