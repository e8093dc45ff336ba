/*
 * Holds one page of user search results: a cursor, a has-more flag, the next page number and the
 * items.
 */
package profile.apimodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.evbevio.profile.apimodels.UserSearchData")
data class UserSearchData(
    val cursor: String,
    val hasMore: Boolean,
    val nextPageNo: Int,
    val list: List<UserSearchItem>
)
