/*
 * Forwards a composer call to one of two MessageUi functions, passing the stored text, enabled
 * flag and modifier. Variant 0 calls renderContent, and any other value calls renderSecondaryText.
 */
package app.feed2;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionRenderer implements Function2 {
    public final int variant;
    public final String text;
    public final boolean enabled;
    public final r1.p_2 modifier;

    /**
     * Only i2 is stored, and it becomes variant.
     */
    public ActionRenderer(String str, boolean z, r1.p_2 modifier, int i, int i2) {
        this.variant = i2;
        this.text = str;
        this.enabled = z;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                t_2 composer = (t_2) obj;
                ((Integer) obj2).getClass();
                // Both branches always pass u_2.M(1), whatever the second argument holds.
                MessageUi.renderContent(this.text, this.enabled, this.modifier, composer, u_2.M(1));
                return Unit.INSTANCE;
            default:
                t_2 composer2 = (t_2) obj;
                ((Integer) obj2).getClass();
                MessageUi.renderSecondaryText(this.text, this.enabled, this.modifier, composer2, u_2.M(1));
                return Unit.INSTANCE;
        }
    }
}
