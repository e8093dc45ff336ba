/*
 * Applies one state change to a value passed in untyped and returns the new value, using kind to
 * choose the cast and the change; followConceptCoroutine uses kind 0 after a follow request
 * succeeds. The following flag carries the new state for every kind: the follow flag, an expand
 * control's loading flag, or a comment's liked flag.
 */
package app.compose

import app.callbacks2.OneArgCallback
import app.comment3.ChildComment
import app.comment3.CommentItem
import app.comment3.ExpandControl
import app.comment3.MainComment
import app.feed.viewmodel.FollowListUiState
import app.media.minusElementOnce

// kind selects the state being updated: 0 concept list, 1 expand controls, 2 comment likes, else follow list
private class ConceptItemUpdater(private val targetId: String, private val kind: Int, private val following: Boolean) :
    OneArgCallback {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // The matching concept gets the new follow flag, and its id goes through minusElementOnce
        // on togglingIds so the row is no longer marked as toggling.
        0 -> { val s = p1 as ConceptListUiState; s.copy(items = s.items.map { if (it.id == targetId) it.copy(isFollowing = following) else it }, togglingIds = s.togglingIds.minusElementOnce(targetId)) }
        1 -> { val items = p1 as List<CommentItem>; items.map { c -> if (c is ExpandControl && c.parentId == targetId) c.copy(isLoading = following) else c } }
        // The like count is parsed from its string form: "5" becomes "6" on like and "4" on
        // unlike, and a null or non-numeric count counts as 0, so an unlike stays at "0" through
        // maxOf.
        2 -> { val items = p1 as List<CommentItem>; items.map { item -> when (item) { is MainComment -> if (item.data.commentId == targetId) { val c = item.data.likeCount?.toIntOrNull() ?: 0; MainComment(item.data.copy(likeCount = ((if (following) c + 1 else maxOf(0, c - 1))).toString(), isLiked = following)) } else item; is ChildComment -> if (item.data.commentId == targetId) { val c = item.data.likeCount?.toIntOrNull() ?: 0; ChildComment(item.parentId, item.data.copy(likeCount = ((if (following) c + 1 else maxOf(0, c - 1))).toString(), isLiked = following)) } else item; else -> item } } }
        else -> { val s = p1 as FollowListUiState; s.copy(items = s.items.map { if (it.id == targetId) it.copy(isFollowing = following) else it }, togglingIds = s.togglingIds.minusElementOnce(targetId)) }
    }
}
