// Stands in for androidx.media3.common.MimeTypes (R8 name e5.c0_2): l = normalizeMimeType.
package e5

import androidx.media3.common.MimeTypes

object c0_2 {
    @JvmStatic
    fun l(mimeType: String?): String? = mimeType?.let { MimeTypes.normalizeMimeType(it) }
}
