// Stands in for okhttp3.MediaType (R8 name bl.a0_2) as its merged parser builds it: a0_2(mediaType, type,
// parameterNamesAndValues, subtype) holds the real one (real, parsed by okhttp); c and d are its TYPE_SUBTYPE
// and PARAMETER patterns (private in okhttp, read by reflection), matched at an index by b(start, input).
package bl

import ik.RegexAt
import kotlin.text.Regex
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

class a0_2(mediaType: String, @Suppress("UNUSED_PARAMETER") type: String, @Suppress("UNUSED_PARAMETER") parameterNamesAndValues: Array<String?>,
    @Suppress("UNUSED_PARAMETER") subtype: String) {
    @JvmField val real: MediaType = mediaType.toMediaType()

    companion object {
        @JvmField val c = RegexAt(pattern("TYPE_SUBTYPE"))
        @JvmField val d = RegexAt(pattern("PARAMETER"))

        private fun pattern(name: String): Regex =
            MediaType::class.java.getDeclaredField(name).apply { isAccessible = true }.get(null) as Regex
    }
}
