package di

import app.media2.DraftCache

/**
 * Hands out the app's key-value settings store, which DraftCoroutine 16 writes an entry through.
 */
class ServiceLocator(private val settings: Lazy<DraftCache>) {
    fun repository(): DraftCache = settings.value
}
