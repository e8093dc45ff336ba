package initializer

import android.content.Context

/**
 * A component that needs the application context once the startup steps have run; DraftCoroutine
 * takes it from Koin.
 */
fun interface ContextInitializer {
    fun initialize(context: Context)
}
