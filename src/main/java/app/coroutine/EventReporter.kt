package app.coroutine

import app.config.ApiClientHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.Serializable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Reports client events to POST /api/app/v1/client/event/report (SuspendWorker kind 2), one
 * request a payload; kind 1 feeds it the tracker's events.
 */
class EventReporter : KoinComponent {
    @JvmField
    val apiClient: Lazy<ApiClientHolder> = inject()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun report(payload: String) {
        lk.d0_2.x(scope, null, SuspendWorker(payload, this, null, 2), 3)
    }
}

/** The body of the event report. */
@Serializable
data class EventReportBody(val data: EventData)

/** One reported event: its payload. */
@Serializable
data class EventData(val payload: String)
