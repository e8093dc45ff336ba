package app.comment2

import app.feed.ui.CallbackAdapter
import app.feed.ui.ListItemAccessor
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.concepts.ConceptItemContent

/**
 * The kind field picks the branch of invoke. Both public constructors take the same two values in
 * swapped order, so the constructor chosen fixes the kind.
 */
class MentionListLambda private constructor(
    val kind: Int,
    val host: CommentInputViewModel,
    val listState: MutableState<*>,
) : Function1<Any?, Unit> {

    constructor(listState: MutableState<*>, host: CommentInputViewModel) : this(0, host, listState)

    constructor(host: CommentInputViewModel, listState: MutableState<*>) : this(1, host, listState)

    override fun invoke(scope: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 emits one lazy item per selected image. The state must hold a
                // CommentInputState, or the cast throws.
                val images = (listState.value as CommentInputState).selectedImages
                // Each image is keyed by its id.
                d0.g_2(scope as LazyListScope).r(
                    images.size,
                    CallbackAdapter({ image: Any? -> (image as CommentImage).id }, 18, images),
                    ListItemAccessor(4, images),
                    l1.e_2(ConceptItemContent(images, host, 1), 802480018, true)
                )
            }
            else -> {
                // Kind 1: the argument is the chosen identity. It is stored on the view model's
                // target holder only if it has one, and the Boolean state is then set to false.
                val identity = scope as ConversationTarget
                host.source?.currentValue = identity
                (listState as MutableState<Boolean>).value = false
            }
        }
    }
}
