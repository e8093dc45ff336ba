/*
 * Paged response of history entries with cursor, more-pages flag and next page number; entries are
 * typed Any and resolved contextually.
 */
package apimodels

import kotlinx.serialization.Contextual
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = UseHistoryListDataSerializer::class)
data class UseHistoryListData(
    val cursor: String,
    val hasMore: Boolean,
    val nextPageNo: Int,
    val list: List<@Contextual Any>
) {
    /**
     * Index 3's element serializer is looked up in the format's serializers module at runtime, by
     * each entry's actual class.
     */
    companion object {
        /** Serializers of the properties by index (only the list's, index 3), which UseHistoryListDataSerializer reads. */
        val childSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(null, null, null, lazy { ListSerializer(ContextualSerializer(Any::class)) })
    }
}
