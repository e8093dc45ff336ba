package app.draft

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
) : suspend (CoroutineScope) -> Unit {
    private val kind = kind
    private val owner = owner

    override suspend fun invoke(p1: CoroutineScope) {
        // Kind 0 loads the cache once and returns. Otherwise, repeats are dropped, so
        // onLoginStateChanged fires only on real login transitions, and this collect does not
        // finish on its own.
        when (kind) {
            0 -> owner.loadLocalCache()
            else -> owner.userSession.loginState
                .map { it.isLoggedIn }
                .distinctUntilChanged()
                .collect { loggedIn -> owner.onLoginStateChanged(loggedIn) }
        }
    }
}
