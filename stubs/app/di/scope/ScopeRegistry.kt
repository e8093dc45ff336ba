// Stands in for org.koin.core.registry.ScopeRegistry (renamed): rootScope of the real registry.
@file:OptIn(KoinInternalApi::class)

package app.di.scope

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

class ScopeRegistry(val registry: org.koin.core.registry.ScopeRegistry) {
    val rootScope: Scope get() = registry.rootScope
}
