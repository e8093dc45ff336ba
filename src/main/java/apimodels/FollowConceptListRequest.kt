/*
 * Serializable paging request for one follower, where pageNo and cursor may stay null.
 */
package apimodels

import kotlinx.serialization.Serializable

@Serializable
data class FollowConceptListRequest(
    val pageNo: Int? = null,   // 页码
    val pageSize: Int,          // 每页数量
    val cursor: String? = null, // 下一页游标
    val followerId: String      // 关注者ID
) {
    companion object {}
}
