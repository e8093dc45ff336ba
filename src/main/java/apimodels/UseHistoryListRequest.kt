/*
 * Paging request for use history, serialized by UseHistoryListRequestSerializer. Its shorthand
 * constructor fixes pageSize at 20.
 */
package apimodels

import kotlinx.serialization.Serializable

@Serializable(with = UseHistoryListRequestSerializer::class)
data class UseHistoryListRequest(
    val pageNo: Int,
    val pageSize: Int,
    val cursor: String? = null
) {
    constructor(pageNo: Int, cursor: String?) : this(
        pageNo,
        20,
        cursor
    )
}
