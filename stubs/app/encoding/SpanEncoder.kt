// Stands in for Compose's EncodeHelper (androidx.compose.ui.platform), which writes a SpanStyle into a Parcel
// for the clipboard: a byte, a colour as its Long, a text unit as its type byte then its value, a float.
package app.encoding

import android.os.Parcel

class SpanEncoder(@Suppress("UNUSED_PARAMETER") marker: Int) {
    lateinit var parcel: Parcel

    fun encodeByte(value: Byte) = parcel.writeByte(value)

    fun encodeColor(color: Long) = parcel.writeLong(color)

    fun encodeFloat(value: Float) = parcel.writeFloat(value)

    fun encodeTextUnit(unit: Long) {
        // Type 0 (unspecified) writes no value; 1 is sp, 2 is em.
        val type = ((unit ushr 32) and 0xFF).toInt()
        encodeByte(type.toByte())
        if (type != 0) encodeFloat(Float.fromBits(unit.toInt()))
    }
}
