package apimodels

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * 关注的概念列表分页数据，使用 cursor 分页
 */
@Serializable
data class FollowMyConceptListData(
    val nextPageNo: Int,
    val cursor: String,
    val hasMore: Boolean,
    val list: List<JsonElement>
)
