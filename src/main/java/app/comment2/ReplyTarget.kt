package app.comment2

/** The comment a reply goes to (CommentInputViewModel.setTarget): the reply event's commentId, parent and name. */
typealias ReplyTarget = app.events.InputForReply
