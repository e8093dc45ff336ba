package app.coroutine

import app.analytics.AnalyticsService
import app.config.ApiClientHolder
import app.player.session.PlayerCoordinator
import org.koin.core.component.KoinComponent

/** VideoPageViewModel's lazy services from its Koin: 11 the player coordinator, 12 analytics, 13 the API client. */
@Suppress("UNCHECKED_CAST")
class TextSegment<T>(private val owner: KoinComponent, private val kind: Int) : () -> T {
    override fun invoke(): T = when (kind) {
        11 -> owner.getKoin().get<PlayerCoordinator>()
        12 -> owner.getKoin().get<AnalyticsService>()
        else -> owner.getKoin().get<ApiClientHolder>()
    } as T
}
