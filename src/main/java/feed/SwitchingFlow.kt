/*
 * Collects in one of four ways chosen by mode: relaying a StateFlow, prepending an onStart action,
 * catching upstream errors, or collecting a nested SwitchingFlow through a relay that may stop it
 * early. Source and extra are cast per mode, so a mismatched pairing fails with ClassCastException
 * at collect time.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package feed

import collectors.RelayCollector
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.onStart

// One Flow class serving several operators; mode selects which one.
class SwitchingFlow(
    private val source: Any?,
    private val mode: Int,
    private val extra: Any?
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            0 -> (source as StateFlow<Any?>).collect(RelayCollector(collector, 3, extra))
            1 -> (extra as Flow<Any?>)
                .onStart(source as suspend FlowCollector<Any?>.() -> Unit)
                .collect(collector)
            // The handler in extra receives any upstream exception and may emit fallback values.
            2 -> (source as Flow<Any?>)
                .catch(extra as suspend FlowCollector<Any?>.(Throwable) -> Unit)
                .collect(collector)
            else -> {
                // Any mode other than 0, 1 or 2 wraps extra and the downstream collector in a
                // RelayCollector with argument 7.
                val relay = RelayCollector(extra, 7, collector)
                try {
                    (source as SwitchingFlow).collect(relay)
                } catch (e: AbortFlowException) {
                    // An abort thrown by our own relay ends collection normally.
                    if (e.owner !== relay) {
                        throw e
                    }
                    // Throws if the coroutine was cancelled meanwhile, instead of returning as if
                    // finished.
                    currentCoroutineContext().ensureActive()
                }
            }
        }
    }
}
