/*
 * Calls ConceptSelectionSheetKt.ConceptList again with the list arguments captured at
 * construction, with the composer passed to invoke.
 */
package app.comment.list

import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2
import app.callbacks2.OneArgCallback
import app.callbacks2.TwoArgCallback
import app.callbacks2.ZeroArgCallback

/** The restart of ConceptSelectionSheetKt.ConceptList with the arguments it was called with. */
class CommentContent(
    private val items: List<*>,
    private val hasMore: Boolean,
    private val loading: Boolean,
    private val emptyPlaceholder: String,
    private val listClick: OneArgCallback,
    private val onConfirm: ZeroArgCallback,
    private val mask: Int,
) : TwoArgCallback {
    /**
     * The changed argument is ignored. The captured mask gets its lowest bit set first, so a mask
     * of 6 reaches u_2.M as 7.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        ConceptSelectionSheetKt.ConceptList(
            items, hasMore, loading, emptyPlaceholder, listClick, onConfirm, composer as t_2, u_2.M(mask or 1),
        )
        // Unit is returned because the callback's result type is Any?.
        return Unit
    }
}
