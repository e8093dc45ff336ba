// Stands in for org.koin.core.Koin as the renamed Koin layer sees it (the `container` of DiApplication,
// RuntimeHelpers.diContainer()): logger, loadModules, instanceRegistry, scopeRegistry of the real Koin.
@file:OptIn(KoinInternalApi::class)

package app.di.start

import org.koin.core.annotation.KoinInternalApi
import androidx.compose.foundation.lazy.layout.i0_2
import app.di.module.DiModule
import app.di.scope.ScopeRegistry
import org.koin.core.Koin
import org.koin.core.logger.Level
import org.koin.core.logger.Logger

class DiContainer(val koin: Koin) {
    var logger: i0_2
        get() = koin.logger as? i0_2 ?: LoggerView(koin.logger)
        set(value) = koin.setupLogger(value)

    val instanceRegistry get() = koin.instanceRegistry

    val scopeRegistry get() = ScopeRegistry(koin.scopeRegistry)

    fun loadModules(modules: List<DiModule>, allowOverride: Boolean) =
        koin.loadModules(modules.map { it.module }, allowOverride)

    private class LoggerView(val inner: Logger) : i0_2(inner.level) {
        override fun display(level: Level, msg: String) = inner.display(level, msg)
    }
}
