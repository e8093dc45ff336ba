package targetlist

import app.comment3.CommentListController
import render.ItemRenderer

/**
 * The comment list's row renderer in ComposeHelpers.TargetContent: the target (feed) id, the path of
 * the original it came from, the comment nodes given with it and the action handler the rows call.
 */
class TargetItemProvider(
    @JvmField val originalPath: String?,
    @JvmField val actionHandler: CommentListController,
    @JvmField val nodes: List<*>?,
    @JvmField val targetId: String,
) : ItemRenderer
