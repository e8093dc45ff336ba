// Stands in for material3's ColorSchemeKeyTokens (R8 name d1.l_2): the keys the code names.
package d1;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;

public final class l_2 {
    public static final ColorSchemeKeyTokens Primary = ColorSchemeKeyTokens.Primary;

    private l_2() {
    }
}
