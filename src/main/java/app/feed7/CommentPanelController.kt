/*
 * Keeps comment panel state in flows and opens the panel by setting them, then navigating.
 */
package app.feed7

import kotlinx.coroutines.flow.MutableStateFlow
import app.compose.core.NavigationHelper

class CommentPanelController {
    val isOpen: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val feedIdState: MutableStateFlow<String?> = MutableStateFlow(null)

    val locateCommentIdState: MutableStateFlow<String?> = MutableStateFlow(null)

    fun openCommentPanel(feedId: String, locateCommentId: String? = null, commentId: Boolean? = null) {
        feedIdState.value = feedId
        locateCommentIdState.value = locateCommentId
        isOpen.value = true
        // A null locateCommentId or commentId becomes an empty query value; a Boolean commentId
        // goes in as remixFlag=true or false.
        NavigationHelper.navigateTo("video_feed/comment_panel?feedId=$feedId&locateCommentId=${locateCommentId ?: ""}&remixFlag=${(commentId ?: "")}")
    }
}
