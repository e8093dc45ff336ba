package conversation

import app.comment2.ConversationTarget

/** Whom the comment input currently speaks as (CommentInputViewModel.source): a concept, a user or none. */
class ConversationTargetHolder(@JvmField var currentValue: ConversationTarget? = null)
