/*
 * Paging request with required pageSize and pageNo and an optional cursor.
 */
package profile.apimodels

import kotlinx.serialization.Serializable

@Serializable(with = MyFeedsRequestSerializer::class)
data class MyFeedsRequest(
    val pageSize: Int,
    val cursor: String? = null,
    val pageNo: Int
)
