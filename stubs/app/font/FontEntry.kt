// Stands in for androidx.core's FontsContractCompat.FontInfo as the code reads it (renamed
// app.font.FontEntry), with its variation settings.
package app.font

import android.net.Uri

class FontEntry(
    @JvmField val uri: Uri,
    @JvmField val ttcIndex: Int,
    @JvmField val weight: Int,
    @JvmField val isItalic: Boolean,
    @JvmField val variationSettings: String?,
)
