/*
 * A one-argument callback whose behaviour is fixed by the constructor that built it. The two-id
 * constructor sets kind 0, which makes a predicate over list rows. The three-argument constructor
 * sets kind 1, which builds an ImageGenViewModel from the same two ids.
 */
package app.comment3

import a5.b_2 as InitializerScope
import ai.audit.ConceptSource
import app.callbacks2.OneArgCallback
import app.concept.create.ImageGenViewModel

internal class ChildCommentFilter : OneArgCallback {
    private val localKind: Int
    private val parentId: String
    private val commentId: String

    constructor(parentId: String, commentId: String) {
        localKind = 0
        this.parentId = parentId
        this.commentId = commentId
    }

    constructor(
        parentId: String,
        commentId: String,
        model: ConceptSource,
    ) {
        localKind = 1
        this.parentId = parentId
        this.commentId = commentId
    }

    override operator fun invoke(p1: Any?): Any = when (localKind) {
        // True only for a ChildComment whose parent id and comment id both match. A
        // non-CommentItem argument fails the cast.
        0 -> {
            (p1 as CommentItem)
                .let { it is ChildComment && it.parentId == parentId && it.data.commentId == commentId }
        }

        else -> {
            p1 as InitializerScope
            ImageGenViewModel(parentId, commentId)
        }
    }
}
