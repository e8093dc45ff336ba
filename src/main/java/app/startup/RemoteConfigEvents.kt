package app.startup

import kotlinx.coroutines.flow.MutableSharedFlow

/** RemoteConfigInitializer emits [initialized] once its client is built; ForceUpdateChecker collects it. */
object RemoteConfigEvents {
    // No replay: a late collector checks directly instead. One buffered slot lets tryEmit reach a
    // collector that is busy.
    val initialized = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
}
