package profile.apimodels

import com.evbevio.sharedapi.UserDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A page of users (follow lists): each element is a [UserDetail].
 */
@Serializable
@SerialName("com.evbevio.profile.apimodels.UserListPageData")
data class UserListPageData(
    val nextPageNo: Int? = null,
    val cursor: String,
    val hasMore: Boolean,
    val list: List<UserDetail>
)
