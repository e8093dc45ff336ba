package startup

/**
 * A step of the app's start that must finish before the context-bound component is initialized
 * (DraftCoroutine's startup kind).
 */
interface StartupTask {
    suspend fun run()
}
