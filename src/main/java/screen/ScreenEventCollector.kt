package screen

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the app's event bus (app.events2.EventBus.eventFlow) for a screen (runtime.u1_2's last
 * kind): each event goes to [onEvent]; the four states are the screen's, kept for its handler.
 */
class ScreenEventCollector(
    @JvmField val onEvent: (Any?) -> Unit,
    @JvmField val first: MutableState<*>,
    @JvmField val second: MutableState<*>,
    @JvmField val third: MutableState<*>,
    @JvmField val fourth: MutableState<*>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        onEvent(value)
    }
}
