// Stands in for material3's TextButtonTokens (R8 name d1.h0_2, internal there):
// a = DisabledLabelTextColor, b = DisabledLabelTextOpacity.
package d1;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.TextButtonTokens;

public final class h0_2 {
    public static final ColorSchemeKeyTokens a = TextButtonTokens.INSTANCE.getDisabledLabelTextColor();
    public static final float b = TextButtonTokens.DisabledLabelTextOpacity;

    private h0_2() {
    }
}
