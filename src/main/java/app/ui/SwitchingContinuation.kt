package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay

/**
 * Effect bodies run by LaunchedEffect (invoked with the effect's CoroutineScope and a
 * continuation), selected by [kind]: 6 is the splash overlay's, which calls [target] (its
 * onFinished) once the splash has been shown for [SPLASH_MILLIS].
 */
class SwitchingContinuation(
    private val target: Any?,
    @Suppress("unused") private val completion: Continuation<*>?,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Unit = {
            when (kind) {
                6 -> {
                    delay(SPLASH_MILLIS)
                    @Suppress("UNCHECKED_CAST")
                    (target as () -> Any?).invoke()
                }
                else -> error("SwitchingContinuation kind $kind is not held here yet")
            }
        }
        @Suppress("UNCHECKED_CAST")
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    companion object {
        /** How long the splash stays; the tree does not hold the original duration. */
        const val SPLASH_MILLIS = 1500L
    }
}
