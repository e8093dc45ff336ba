/*
 * Forwards a composer call to MessageUi.renderImage, passing the stored title, weight, style,
 * subtitle and modifier.
 */
package app.feed2;

import androidx.compose.runtime.t_2;
import androidx.compose.runtime.u_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextRenderer implements Function2 {
    public final int flags;
    public final r1.p_2 modifier;
    public final float weight;
    public final String subtitle;
    public final y1.k0_2 style;
    public final int flags2;
    public final String title;

    /**
     * The parameter order differs from the field order: str is title, str2 is subtitle, and the
     * float and style come between them.
     */
    public TextRenderer(String str, float f, y1.k0_2 style, String str2, r1.p_2 modifier, int i, int i2) {
        this.title = str;
        this.weight = f;
        this.style = style;
        this.subtitle = str2;
        this.modifier = modifier;
        this.flags = i;
        this.flags2 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        t_2 composer = (t_2) obj;
        ((Integer) obj2).getClass();
        // Bit 1 of flags is set before u_2.M, while flags2 is passed through unchanged as the last
        // argument. For example, flags 2 becomes 3.
        MessageUi.renderImage(this.title, this.weight, this.style, this.subtitle, this.modifier, composer, u_2.M(this.flags | 1), this.flags2);
        return Unit.INSTANCE;
    }
}
