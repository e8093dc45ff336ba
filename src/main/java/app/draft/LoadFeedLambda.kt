package app.draft

import app.login2.Authenticated
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Coroutine body for [DraftDataCache]. Kind 0 loads the local cache; any other kind follows
 * the login state and passes each change to the owner.
 */
class LoadFeedLambda(
    kind: Int,
    owner: DraftDataCache,
) : suspend CoroutineScope.() -> Unit {
    private val kind = kind
    private val owner = owner

    override suspend fun invoke(scope: CoroutineScope) {
        // Kind 0 loads the cache once and returns. Otherwise, repeats are dropped, so
        // onLoginStateChanged fires only on real login transitions, and this collect does not
        // finish on its own.
        when (kind) {
            0 -> owner.loadLocalCache()
            else -> owner.loginRepository.loginState
                .map { it == Authenticated }
                .distinctUntilChanged()
                .collect { loggedIn -> owner.onLoginStateChanged(loggedIn) }
        }
    }
}
