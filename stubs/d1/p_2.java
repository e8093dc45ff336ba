// Stands in for material3's FilledButtonTokens (R8 name d1.p_2, internal there): a = ContainerColor,
// c = DisabledContainerColor, e = DisabledContainerOpacity, f = DisabledLabelTextColor,
// g = DisabledLabelTextOpacity, j = LabelTextColor.
package d1;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.FilledButtonTokens;

public final class p_2 {
    public static final ColorSchemeKeyTokens a = FilledButtonTokens.INSTANCE.getContainerColor();
    public static final ColorSchemeKeyTokens c = FilledButtonTokens.INSTANCE.getDisabledContainerColor();
    public static final float e = FilledButtonTokens.DisabledContainerOpacity;
    public static final ColorSchemeKeyTokens f = FilledButtonTokens.INSTANCE.getDisabledLabelTextColor();
    public static final float g = FilledButtonTokens.DisabledLabelTextOpacity;
    public static final ColorSchemeKeyTokens j = FilledButtonTokens.INSTANCE.getLabelTextColor();

    private p_2() {
    }
}
