package app.ui

import app.feed.ui.CallbackAdapter
import app.feed.ui.ListItemAccessor
import app.callbacks2.OneArgCallback
import app.callbacks2.ZeroArgCallback
import composables.ComposableCache
import app.comment.list.CommentListItemContent
import app.comment.list.ConceptSelectionSheetKt
import app.dispatch2.BranchFunction
import graphics.Callback
import graphics.Draft
import helpers.HashHelper
import app.ui.content2.ScreenContentLambda
import layout.Scope
import lazylist.LazyColumnScope
import sdk.OpenSdkLog

/**
 * `kind` is fixed by the constructor used: 0 builds a toggle handler, 1 fills a lazy column, and 2
 * draws a path over content.
 */
class ListLambda : OneArgCallback {
    val kind: Int
    val items: Any?
    val flag: Boolean
    val callback: Any?
    val action: ZeroArgCallback

    constructor(items: List<*>, flag: Boolean, callback: OneArgCallback, action: ZeroArgCallback) {
        kind = 1
        this.items = items
        this.flag = flag
        this.callback = callback
        this.action = action
    }

    constructor(action: ZeroArgCallback, flag: Boolean, items: Draft, callback: Callback) {
        kind = 2
        this.action = action
        this.flag = flag
        this.items = items
        this.callback = callback
    }

    constructor(flag: Boolean, action: ZeroArgCallback, items: ZeroArgCallback, callback: OneArgCallback) {
        kind = 0
        this.flag = flag
        this.action = action
        this.items = items
        this.callback = callback
    }

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val items = items as ZeroArgCallback
            val callback = callback as OneArgCallback
            val node = p1 as ToggleState
            ToggleHandler(flag, action, items, node, callback)
        }

        1 -> {
            val list = items as List<*>
            val callback = callback as OneArgCallback
            val scope = p1 as LazyColumnScope
            val branch = BranchFunction(16)
            val size = list.size
            val itemCallback = CallbackAdapter(branch, 9, list)
            val keyCallback = ListItemAccessor(6, list)
            val contentCallback = CommentListItemContent(0, list, callback)
            // One item per list element, with callbacks for item, key and content.
            scope.items(size, itemCallback, keyCallback, ComposableCache(contentCallback, 802480018, true))

            // One extra item follows the list: the header content when `flag` is set, the shared
            // footer otherwise.
            if (flag) {
                val headerContent = ScreenContentLambda(1, action)
                LazyColumnScope.addItem(
                    scope, null, ComposableCache(headerContent, -147377919, true), 3
                )
            } else {
                LazyColumnScope.addItem(
                    scope, null, ConceptSelectionSheetKt.footerContent, 3
                )
            }
            Unit
        }

        else -> {
            val draft = items as Draft
            val callback = callback as Callback
            val scope = p1 as Scope
            // Content is drawn first, so the path is drawn on top of it.
            scope.drawContent()
            val editor = scope.canvasScope
            // `action` must return a Boolean; false skips the path but keeps the content.
            if (action.invoke() as Boolean) {
                if (!flag) {
                    editor.drawPath(draft, callback)
                } else {
                    val cursor = editor.center()
                    val snapshot = editor.context
                    val handle = snapshot.size()
                    // The save is paired with the restore in `finally`, so the mirroring transform
                    // cannot leak past this draw even if `drawPath` throws.
                    snapshot.canvas().save()
                    try {
                        // Mirror horizontally around the center.
                        (snapshot.transform as OpenSdkLog).scale(-1.0f, 1.0f, cursor)
                        editor.drawPath(draft, callback)
                    } finally {
                        HashHelper.restore(snapshot, handle)
                    }
                }
            }
            Unit
        }
    }
}
