// Stands in for material3's TextKt (R8 name app.ui.h6_2): b = Text(text, modifier, color, fontSize,
// fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap,
// maxLines, minLines, style) as R8 shrank it (autoSize and fontStyle gone); the defaults mask
// counts the original 18 parameters (autoSize at 3) and is handed on without that bit.
package app.ui

import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import composebridge.callCompiled

object h6_2 {
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?,
        letterSpacing: Long, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?, composer: t_2, changed: Int, changed1: Int,
        defaults: Int,
    ) {
        callCompiled(
            Class.forName("androidx.compose.material3.TextKt"), "Text--4IGK_g", text, modifier, color, fontSize, null,
            fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines,
            minLines, null, style, composer, 0, 0, (defaults and 7) or ((defaults shr 1) and 7.inv()),
        )
    }
}
