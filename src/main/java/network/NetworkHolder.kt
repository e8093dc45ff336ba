package network

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * The app-wide coroutine scope that app/config/ConfigurationBlock binds as AppScope and
 * app.ui.lambdas.SwitchLambda 2 builds on the "Dispatcher.Default" dispatcher; its job is a
 * supervisor, so one failed task leaves the others running.
 */
class NetworkHolder(dispatcher: CoroutineDispatcher) : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + dispatcher
}
