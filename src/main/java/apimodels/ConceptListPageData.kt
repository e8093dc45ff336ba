package apimodels

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * 概念列表分页数据, cursor为String, nextPageNo为Int
 */
@Serializable(with = ConceptListPageDataSerializer::class)
data class ConceptListPageData(
    val nextPageNo: Int,
    val cursor: String,
    val hasMore: Boolean,
    val list: MutableList<JsonElement>)
