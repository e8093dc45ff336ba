package startupimpl

import startup.StartupTask

/**
 * A startup step that runs [block].
 */
class StartupTaskImpl(private val block: suspend () -> Unit) : StartupTask {
    override suspend fun run() = block()
}
