/*
 * Immutable data for one video card, built from a FeedDetail by the view model; since every field
 * is a val, a change such as the pin flag is made with copy and the list re-emitted.
 */
package app.pelvalia

import com.evbevio.sharedapi.FeedRelated
import java.net.URL

data class VideoItem(
    val id: String,
    val feedId: String,
    val videoUrl: URL,
    val thumbnailUrl: URL?,
    val title: String?,
    val desc: String,
    val author: Author,
    val stats: VideoStats,
    val isLiked: Boolean?,
    val isRemixEnabled: Boolean,
    val duration: Double,
    val related: FeedRelated?,
    val publishTime: Long?,
    val claimType: Int?,
    val youngClaimType: Int?,
    val width: Float,
    val height: Float,
    val autoShowComment: Boolean = false,
    val locateCommentId: String? = null,
    val isPinned: Boolean = false
)
