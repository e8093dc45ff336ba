package focus

import androidx.compose.runtime.z0_2
import kotlin.coroutines.Continuation

/**
 * The focus effect of ComposeHelpers.ConceptRemixComposer (kind 6 of its group; the only kind named).
 * It runs again whenever isPresented flips: while the composer is presented, the text field takes
 * the focus and the soft keyboard shows.
 */
class FocusEffectLambda(
    @JvmField val isPresented: z0_2<Boolean>,
    @JvmField val focusRequester: w1.u_2,
    @JvmField val keyboard: r2.b2_2?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        if (isPresented.value) {
            w1.u_2.a(focusRequester)
            keyboard?.show()
        }
        return Unit
    }
}
