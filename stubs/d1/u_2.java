// Stands in for material3's OutlinedButtonTokens (R8 name d1.u_2, internal there):
// a = DisabledLabelTextColor, b = DisabledLabelTextOpacity, c = LabelTextColor.
package d1;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.OutlinedButtonTokens;

public final class u_2 {
    public static final ColorSchemeKeyTokens a = OutlinedButtonTokens.INSTANCE.getDisabledLabelTextColor();
    public static final float b = OutlinedButtonTokens.DisabledLabelTextOpacity;
    public static final ColorSchemeKeyTokens c = OutlinedButtonTokens.INSTANCE.getLabelTextColor();

    private u_2() {
    }
}
