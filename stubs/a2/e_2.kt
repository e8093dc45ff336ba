// Stands in for androidx.compose.ui.graphics.drawscope.DrawScope's defaults (R8 name a2.e_2): b0 =
// drawRect(color, topLeft, size, alpha, style), q = drawCircle(color, radius, center, style), on a2.c_2
// with the parameters it holds; colours, offsets and sizes packed. A mask without bit 64 keeps the
// blend mode the one caller gives (Clear), else SrcOver.
package a2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

object e_2 {
    private fun draw(scope: c_2, block: DrawScope.() -> Unit) {
        val p = scope.a
        scope.real.draw(p.a!!, p.b!!, p.c!!, size(p.d), block)
    }

    private fun offset(packed: Long) = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

    private fun size(packed: Long) = Size(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

    @JvmStatic
    fun b0(scope: c_2, color: Long, topLeft: Long, size: Long, alpha: Float, style: Any?, mask: Int) = draw(scope) {
        drawRect(
            Color(color.toULong()), offset(topLeft), size(size), if (mask and 8 != 0) 1f else alpha, (style as DrawStyle?) ?: Fill,
            null, if (mask and 64 == 0) BlendMode.Clear else BlendMode.SrcOver,
        )
    }

    @JvmStatic
    fun q(scope: c_2, color: Long, radius: Float, center: Long, style: Any?, mask: Int) = draw(scope) {
        drawCircle(Color(color.toULong()), radius, offset(center), 1f, (style as DrawStyle?) ?: Fill)
    }
}
