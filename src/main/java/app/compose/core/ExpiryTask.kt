package app.compose.core

import kotlinx.coroutines.delay

class ExpiryTask(private val entryId: Int) {
    // Drops the cached entry after five seconds unless it has been marked as retained.
    suspend fun run() {
        delay(5000L)
        // An id already removed is ignored, so running twice is harmless.
        val entry = ArgumentCache.entries[entryId]
        if (entry != null && !entry.retained) {
            ArgumentCache.entries.remove(entryId)
        }
    }
}
