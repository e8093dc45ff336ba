/*
 * Serializable paging request where pageNo is required and cursor and scene default to null.
 */
package apimodels

import kotlinx.serialization.Serializable

@Serializable
data class RecommendConceptRequest(
    val pageNo: Int,           // 页码
    val pageSize: Int,          // 每页数量
    val cursor: String? = null, // 下一页游标
    val scene: String? = null   // 场景标识
)
