// Stands in for androidx.compose.ui.graphics.Shadow (colour and offset packed as Longs) and Color's
// Unspecified and equality (app.graphics.ColorValue), as TaskDispatcher 22 reads them; plain.
package app.graphics

class ShadowSpec(@JvmField val color: Long, @JvmField val offset: Long, @JvmField val blurRadius: Float)

object ColorValue {
    /** Color.Unspecified's packed value. */
    const val UNSPECIFIED = 16L

    @JvmStatic
    fun areEqual(a: Long, b: Long): Boolean = a == b
}
