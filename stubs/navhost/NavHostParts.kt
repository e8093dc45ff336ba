// Stands in for navigation-compose's NavHost internals under the renamed package navhost: the
// transition handle a DisposableEffect releases (CropLambda kind 17) and the effect's launched task
// on a container host (kind 27); plain.
package navhost

import adaptive.AdaptiveContainerHost
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class NavTransitionHandle

class HostLaunchTask(@JvmField val host: AdaptiveContainerHost, @JvmField val completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    // What the launched task does with the host is not in the tree.
    override suspend fun invoke(scope: CoroutineScope) = Unit
}
