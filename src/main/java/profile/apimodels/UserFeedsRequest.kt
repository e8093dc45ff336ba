/*
 * Serializable feeds page request for creatorId; only the cursor is optional, defaulting to null.
 */
package profile.apimodels

import kotlinx.serialization.Serializable

@Serializable
data class UserFeedsRequest(
    val creatorId:String,
    val pageSize:Int,
    val cursor:String? = null,
    val pageNo:Int
)
