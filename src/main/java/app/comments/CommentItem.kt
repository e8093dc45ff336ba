package app.comments

/** One comment of a comment list; BranchFunction kind 15 keys it by [id]. */
data class CommentItem(val id: String)
