// Stands in for androidx.compose.ui.text.TextStyle under the renamed name app.dispatch2.TextStyle,
// built through its defaults constructor as R8 shrank it: color, fontSize, fontWeight,
// letterSpacing, textAlign and lineHeight (raw Long and Int values); the other arguments are
// ones the mask leaves to their defaults.
package app.dispatch2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

class TextStyle(
    color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long, unused1: Any?, textAlign: Int,
    lineHeight: Long, unused3: Any?, unused4: Any?, defaults: Int,
) {
    @JvmField val real = androidx.compose.ui.text.TextStyle(
        color = if (defaults and 1 != 0) Color.Unspecified else Color(color.toULong()),
        fontSize = if (defaults and 2 != 0) TextUnit.Unspecified else textUnit(fontSize),
        fontWeight = if (defaults and 4 != 0) null else fontWeight,
        letterSpacing = if (defaults and 0x80 != 0) TextUnit.Unspecified else textUnit(letterSpacing),
        textAlign = if (defaults and 0x8000 != 0) TextAlign.Unspecified else TextAlign.values().first { it.hashCode() == textAlign },
        lineHeight = if (defaults and 0x20000 != 0) TextUnit.Unspecified else textUnit(lineHeight),
    )
}

/** The TextUnit whose raw value is [raw]: unit type in the high 32 bits, the float in the low ones. */
private fun textUnit(raw: Long): TextUnit {
    val value = Float.fromBits(raw.toInt())
    return when (raw and 0xFF_0000_0000L) {
        0x1_0000_0000L -> value.sp
        0x2_0000_0000L -> value.em
        else -> TextUnit.Unspecified
    }
}
