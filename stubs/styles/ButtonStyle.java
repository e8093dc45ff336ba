// Stands in for androidx.compose.ui.text.font.FontWeight.Companion under the renamed name
// styles.ButtonStyle: regular = FontWeight.Normal.
package styles;

import androidx.compose.ui.text.font.FontWeight;

public final class ButtonStyle {
    public static final FontWeight regular = FontWeight.Companion.getNormal();

    private ButtonStyle() {
    }
}
