package apimodels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonElement

/**
 * 关注的概念列表分页数据，使用 cursor 分页
 */
@Serializable(with = FollowMyConceptListDataSerializer::class)
data class FollowMyConceptListData(
    val nextPageNo: Int,
    val cursor: String,
    val hasMore: Boolean,
    val list: List<JsonElement>
) {
    companion object {
        /** Serializers of the properties by index (only the list's, index 3), which FollowMyConceptListDataSerializer reads. */
        val lazySerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(null, null, null, lazy { ListSerializer(JsonElement.serializer()) })
    }
}
