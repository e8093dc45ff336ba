package app.comment2

import app.feed.ui.CallbackAdapter
import app.feed.ui.ListItemAccessor
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.dispatch2.g0_2
import app.concepts.ConceptItemContent

/**
 * The kind field picks the branch of invoke. Both public constructors take the same two values in
 * swapped order, so the constructor chosen fixes the kind.
 */
class MentionListLambda private constructor(
    val kind: Int,
    val host: ConceptType,
    val listState: MutableState<*>,
) : Function1<Any?, Unit> {

    constructor(listState: MutableState<*>, host: ConceptType) : this(0, host, listState)

    constructor(host: ConceptType, listState: MutableState<*>) : this(1, host, listState)

    override fun invoke(scope: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 emits one lazy item per selected image. The state must hold a
                // CommentInputState, or the cast throws.
                val images = (listState.value as CommentInputState).selectedImages
                (scope as LazyListScope).items(
                    images.size,
                    CallbackAdapter(g0_2(11), 7, images),
                    ListItemAccessor(4, images),
                    composableLambdaInstance(
                        802480018,
                        true,
                        ConceptItemContent(images, host, 1)
                    )
                )
            }
            else -> {
                // Kind 1: the argument is the chosen identity. It is stored on onTypeChanged only
                // if that is non-null, and the Boolean state is then set to false.
                val identity = scope as ConceptTypeIdentity
                host.onTypeChanged?.identity = identity
                (listState as MutableState<Boolean>).value = false
            }
        }
    }
}
