package app.services

import app.analytics.AnalyticsService
import app.analytics2.SolarAnalytics
import com.evbevio.zaoci.Video3Application
import org.koin.core.context.GlobalContext

/**
 * Lazy initializer that resolves an analytics service from Koin for [Video3Application]: kind 2
 * gives [AnalyticsService], any other kind [SolarAnalytics].
 */
class ServiceProvider(
    private val application: Video3Application,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        val koin = GlobalContext.get()
        return if (kind == 2) koin.get<AnalyticsService>() else koin.get<SolarAnalytics>()
    }
}
