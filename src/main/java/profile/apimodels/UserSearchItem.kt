/*
 * One user in search results: only userId is required, and withFollow returns a copy with just
 * follow replaced.
 */
package profile.apimodels

import com.evbevio.sharedapi.UserFollow
import kotlinx.serialization.Serializable

@Serializable(with = UserSearchItemSerializer::class)
data class UserSearchItem(
    val userId:   String,
    val nickname: String? = null,
    val avatar:   String? = null,
    val bio:      String? = null,
    val follow:   UserFollow? = null,
) { fun withFollow(follow: UserFollow?) = copy(follow = follow) }
