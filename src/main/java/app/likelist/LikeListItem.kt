/*
 * One grid card's data: unique id key, title, optional cover URL, cover ratio and detail.
 */
package app.likelist

import com.evbevio.sharedapi.FeedDetail

data class LikeListItem(
    val id: String,
    val title: String,
    val coverUrl: String?,
    val aspectRatio: Float,
    val detail: FeedDetail,
)
