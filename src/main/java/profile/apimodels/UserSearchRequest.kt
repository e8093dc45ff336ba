/*
 * Plugin-serialized search request: pageSize and cond are required, while pageNo and cursor
 * default to null.
 */
package profile.apimodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.evbevio.profile.apimodels.UserSearchRequest")
data class UserSearchRequest(
    val pageNo: Int? = null,
    val pageSize: Int,
    val cursor: String? = null,
    val cond: UserSearchCond,
)
