/*
 * Serializable search condition holding only a keyword string, which is required and has no
 * default.
 */
package profile.apimodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.evbevio.profile.apimodels.UserSearchCond")
data class UserSearchCond(
    val keyword: String
)
