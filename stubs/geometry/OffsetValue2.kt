// Stands in for androidx.compose.ui.geometry.Offset (renamed geometry.OffsetValue2), a packed pair of floats:
// isNaN is true when either half is NaN (Offset.isValid() false); isInvalid is the same test, as the
// overscroll code names it.
package geometry

class OffsetValue2(@JvmField val packedValue: Long) {
    companion object {
        @JvmStatic
        fun isNaN(packed: Long): Boolean =
            Float.fromBits((packed ushr 32).toInt()).isNaN() || Float.fromBits(packed.toInt()).isNaN()

        @JvmStatic
        fun isInvalid(packed: Long): Boolean = isNaN(packed)
    }
}
