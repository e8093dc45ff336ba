/*
 * Collects an event flow as a suspend block: selector 0 passes analytics events to a collector
 * bound to the receiver, and any other value collects buffered events.
 */
package app.analytics2

import analytics.Analytics
import kotlinx.coroutines.CoroutineScope
import app.event.EventBuffers

class PrefetchCoroutine(
    private val selector : Int,
    private val receiver : SolarAnalytics
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (selector) {
            0 -> {
                Analytics.events.collect(SolarActionEventCollector(this.receiver))
            }
            else -> {
                EventBuffers.eventFlow.collect(SolarEventCollector())
            }
        }
    }
}
