/*
 * Implements one callback whose constructor picks one of three behaviours, recorded in kind, and
 * invoke casts the stored fields and its argument to the types that behaviour expects. Kind 0
 * builds a ToggleHandler from a toggle state. Kind 1 fills a list scope with one entry per list
 * element and then appends a single item chosen by flag. Kind 2 draws the wrapped content and may
 * draw a path over it, mirrored when flag is set. A mismatch between kind and argument type ends
 * in a ClassCastException.
 */
package app.ui

import app.feed.ui.CallbackAdapter
import app.feed.ui.ListItemAccessor
import app.callbacks2.OneArgCallback
import app.callbacks2.ZeroArgCallback
import composables.ComposableCache
import app.comment.list.CommentListItemContent
import app.comment.list.ConceptSelectionSheetKt
import app.dispatch2.BranchFunction
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.scale
import app.lazylist.LazyItemsBuilder
import app.ui.content2.ScreenContentLambda
import toggle.ToggleState
import lazylist.ListScope
import lazylist.items

class ListLambda : OneArgCallback {
    /**
     * Fixed by whichever constructor ran (0 for the toggle constructor, 1 for the list
     * constructor, 2 for the path constructor), and it selects the matching branch of invoke.
     */
    val kind: Int
    /**
     * Holds a list, a Path or a ZeroArgCallback depending on kind, so every read must be cast to
     * the type that kind's constructor stored.
     */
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

    constructor(action: ZeroArgCallback, flag: Boolean, items: Path, callback: Brush) {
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

    /**
     * The toggle branch returns a new ToggleHandler, and the other two branches return Unit.
     */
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
            val scope = p1 as ListScope
            val branch = BranchFunction(16)
            // The entry count comes from the list's size at call time, so an empty list adds no
            // entries but still gets the trailing item below.
            val size = list.size
            val itemCallback = CallbackAdapter(branch, 9, list)
            val keyCallback = ListItemAccessor(6, list)
            val contentCallback = CommentListItemContent(0, list, callback)
            // Entries are added before the trailing item, so the header or sheet content always
            // comes after the last list entry.
            scope.items(size, itemCallback, keyCallback, ComposableCache(contentCallback, 802480018, true))

            // With flag set, the trailing item is built from action; otherwise the fixed
            // ConceptSelectionSheetKt.Lambda9 content is used, and action is not touched.
            if (flag) {
                val headerContent = ScreenContentLambda(1, action)
                LazyItemsBuilder.addItem(
                    scope, null, ComposableCache(headerContent, -147377919, true), 3
                )
            } else {
                LazyItemsBuilder.addItem(
                    scope, null, ConceptSelectionSheetKt.Lambda9, 3
                )
            }
            Unit
        }

        else -> {
            val draft = items as Path
            val callback = callback as Brush
            val scope = p1 as ContentDrawScope
            // The content is drawn first, so the path always paints on top of it.
            scope.drawContent()
            // action is asked on every draw, and its result must be a Boolean; false skips the
            // path entirely.
            if (action.invoke() as Boolean) {
                if (!flag) {
                    scope.drawPath(draft, callback)
                } else {
                    // Mirror horizontally around the center; the transform is undone after the path
                    // is drawn, even if `drawPath` throws.
                    scope.scale(-1.0f, 1.0f, scope.center) { drawPath(draft, callback) }
                }
            }
            Unit
        }
    }
}
