// Stands in for androidx.exifinterface's ExifInterface as the decoder reads it (renamed exif.ExifTags):
// hands on to the platform android.media.ExifInterface. getAttribute(tag) gives the tag's value, whose
// intValue parses it (NumberFormatException when it is no number); the platform decodes the byte order
// itself, so byteOrder is null.
package exif

import android.media.ExifInterface
import java.io.InputStream
import java.nio.ByteOrder

class ExifTags(stream: InputStream) {
    private val real = ExifInterface(stream)
    val byteOrder: ByteOrder? get() = null

    fun getAttribute(tag: String): Attribute? = real.getAttribute(tag)?.let { Attribute(it) }

    class Attribute(private val value: String) {
        fun intValue(byteOrder: ByteOrder?): Int = value.toInt()
    }
}
