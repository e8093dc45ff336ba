// Stands in for coil3.decode.ExifData (internal in Coil; renamed decode.ExifOrientation).
package decode

class ExifOrientation(val isFlipped: Boolean, val rotationDegrees: Int) {
    companion object {
        @JvmField
        val NONE = ExifOrientation(false, 0)
    }
}
