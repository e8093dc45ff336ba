package profile.apimodels

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Elements of list need a contextual serializer registered for Any.
 */
@Serializable
@SerialName("com.evbevio.profile.apimodels.UserListPageData")
data class UserListPageData(
    val nextPageNo: Int? = null,
    val cursor: String,
    val hasMore: Boolean,
    val list: List<@Contextual Any>
)
