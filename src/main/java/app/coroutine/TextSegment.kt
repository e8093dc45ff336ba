package app.coroutine

import android.content.Context
import app.analytics.AnalyticsService
import drafts.DraftHolder
import app.config.ApiClientHolder
import app.concept.sync.ProfileService
import app.login2.LoginRepository
import app.route2.RoutingService
import app.player.session.PlayerCoordinator
import org.koin.core.component.KoinComponent

/**
 * Lazy services from the owner's Koin: FeedViewModel's 3 login repository, 4 API client, 5 remix
 * drafts, 6 analytics and 7 context; AuthorViewModel's 8 login repository, 9 profile service and 10
 * routing service, VideoPageViewModel's 11 player coordinator, 12 analytics and 13 API client.
 */
@Suppress("UNCHECKED_CAST")
class TextSegment<T>(private val owner: KoinComponent, private val kind: Int) : () -> T {
    override fun invoke(): T = when (kind) {
        3, 8 -> owner.getKoin().get<LoginRepository>()
        5 -> owner.getKoin().get<DraftHolder>()
        6 -> owner.getKoin().get<AnalyticsService>()
        7 -> owner.getKoin().get<Context>()
        9 -> owner.getKoin().get<ProfileService>()
        10 -> owner.getKoin().get<RoutingService>()
        11 -> owner.getKoin().get<PlayerCoordinator>()
        12 -> owner.getKoin().get<AnalyticsService>()
        else -> owner.getKoin().get<ApiClientHolder>()
    } as T
}
