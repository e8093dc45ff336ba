// Stands in for androidx.compose.ui.unit.TextUnit's Unspecified and equality in packed form (type in the
// high 32 bits, the float value's bits in the low ones), as TaskDispatcher 22 reads them.
package app.units

object TextSize {
    /** TextUnit.Unspecified: type 0, value NaN. */
    const val UNSPECIFIED = 0x7FC00000L

    @JvmStatic
    fun areEqual(a: Long, b: Long): Boolean = a == b
}
