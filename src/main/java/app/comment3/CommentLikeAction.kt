package app.comment3

import app.profile.ActionSuspendLambda

/**
 * FeedViewModel's like request (CommentListController.likeComment): ActionSuspendLambda kind 3 posts
 * like-comment or unlike-comment and drops the pending request.
 */
suspend fun FeedViewModel.actionLike(commentId: String, isLiked: Boolean) = ActionSuspendLambda(3, this, commentId, isLiked).execute()
