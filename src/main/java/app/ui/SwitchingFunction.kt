package app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.o2_2
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.t_2
import androidx.compose.ui.unit.IntOffset
import app.callbacks2.OneArgCallback
import app.comment.list.ComposeHelpersState
import app.comment.list.ConceptFormData
import app.comment.list.ConceptPicked
import app.comment.list.ConceptSelectionSheetKt
import app.comment3.ChildComment
import app.comment3.CommentDetail
import kotlin.math.roundToInt

/**
 * A one-argument function whose body is picked by [kind], over the two captured values [first]
 * and [second]: 16 is the profile header's offset, 18 the back handler's registration, 24 the
 * concept picker's recommend list, 26 the test for an earlier copy of a new reply. Each kind casts
 * the captures and the argument to its own types, so a mismatched kind throws ClassCastException.
 */
class SwitchingFunction(val first: Any?, val kind: Int, val second: Any?) : OneArgCallback, zj.d_2<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {
        // The header moves with the content offset plus the scroll offset (negative when scrolled
        // up); `p1` is the density and is not read.
        16 -> {
            val contentOffset = first as o2_2
            val scrollOffset = second as o2_2
            IntOffset(0, (contentOffset.g() + scrollOffset.g()).roundToInt())
        }

        // The handler is registered with the dispatchers; disposing the effect unregisters it.
        18 -> (first as e.b_2).register(second as d.g_2)

        // One card per recommended concept, keyed by its id. A tap on the card selects it, the
        // smaller view button opens it; both go to the event handler.
        24 -> {
            val uiState = first as ComposeHelpersState
            val eventHandler = second as OneArgCallback
            val items = uiState.recommendItems
            (p1 as LazyListScope).items(items.size, { items[it].conceptId }) { index ->
                val concept = items[index]
                // The list holds ConceptSimple, which has no description or tag line.
                ConceptSelectionSheetKt.ConceptCard(
                    ConceptFormData(concept.avatar, concept.name.orEmpty(), "", ""), concept.conceptId == uiState.selectedConcept?.conceptId,
                    { eventHandler.invoke(ConceptPicked(concept, false)) },
                    { eventHandler.invoke(ConceptPicked(concept, true)) },
                    t_2.wrap(currentComposer), 0,
                )
            }
            Unit
        }

        // True for a reply row under the same parent with the new reply's id, so the old copy is
        // dropped before the new one is inserted and no key appears twice.
        26 -> {
            val parentId = first as String
            val reply = second as CommentDetail
            p1 is ChildComment && p1.parentId == parentId && p1.data.commentId == reply.commentId
        }

        else -> throw IllegalStateException("SwitchingFunction: no kind $kind")
    }
}
