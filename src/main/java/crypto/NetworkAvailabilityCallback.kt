/*
 * One network callback class serving two roles, chosen by the constructor and stored in mode. In
 * mode 0 it records the available network on a NetworkMonitor and reports it to a GenericHolder.
 * In mode 1 it unregisters itself on the first available network and resumes a waiting coroutine.
 * owner and target swap meanings between the modes, so every cast below must follow mode.
 */
package crypto

import android.net.ConnectivityManager
import android.net.Network
import app.util2.GenericHolder
import kotlinx.coroutines.CancellableContinuation

class NetworkAvailabilityCallback : ConnectivityManager.NetworkCallback {
    val mode: Int
    val owner: Any
    val target: Any

    constructor(networkMonitor: NetworkMonitor, genericHolder: GenericHolder) : super() {
        mode = 0
        owner = networkMonitor
        target = genericHolder
    }

    constructor(connectivityManager: ConnectivityManager, cancellableContinuation: CancellableContinuation<Unit>) : super() {
        mode = 1
        target = connectivityManager
        owner = cancellableContinuation
    }

    override fun onAvailable(network: Network) {
        when (mode) {
            0 -> {
                val genericHolder = target as GenericHolder
                val networkMonitor = owner as NetworkMonitor
                try {
                    // The network is cached before the holder is told, and unavailable is cleared
                    // only if that call returns; on an exception the cache and the holder both get
                    // null.
                    networkMonitor.network = network
                    genericHolder.resolveCarrierUid(network)
                    networkMonitor.unavailable = false
                } catch (e: Exception) {
                    networkMonitor.network = null
                    genericHolder.resolveCarrierUid(null)
                }
            }
            else -> {
                (target as ConnectivityManager).unregisterNetworkCallback(this)
                val cancellableContinuation = owner as CancellableContinuation<Unit>
                // Skips resuming a continuation that is already completed or cancelled.
                if (cancellableContinuation.isActive) {
                    cancellableContinuation.resumeWith(Result.success(Unit))
                }
            }
        }
    }

    override fun onLost(network: Network) {
        when (mode) {
            // Only flags the cached network as lost, which makes requestNetwork skip its reuse
            // path; the Network object itself stays cached.
            0 -> (owner as NetworkMonitor).unavailable = true
            else -> super.onLost(network)
        }
    }
}
