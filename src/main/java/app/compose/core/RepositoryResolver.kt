/*
 * Fetches the ScopeHolder from the MessageUi Koin root scope; ArgumentCache uses this class as its
 * lazy initializer.
 */
package app.compose.core

import app.ui4.MessageUi
import org.koin.core.annotation.KoinInternalApi
import scopes.ScopeHolder

class RepositoryResolver : () -> ScopeHolder {
    @OptIn(KoinInternalApi::class)
    override operator fun invoke(): ScopeHolder {
        return MessageUi.getKoin().scopeRegistry.rootScope.get(ScopeHolder::class, null, null)
    }
}
