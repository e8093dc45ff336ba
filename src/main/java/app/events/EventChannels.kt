package app.events

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The app-wide event bus: screens post one-off events (reply input, sent comments, settings) with
 * tryEmit, and collectors receive those posted while they listen. The buffer lets tryEmit succeed
 * while collectors are busy.
 */
object EventChannels {
    val events = MutableSharedFlow<Any>(extraBufferCapacity = 64)
}

/** Posted from the settings screen (IndexedAction 13). */
object SettingsEvent
