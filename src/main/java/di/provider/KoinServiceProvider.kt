/*
 * Resolves one dependency from the context given by the ContextProvider on each call. The
 * constructor index picks the type: 0, 1 and 2 select specific types, and any other value selects
 * SolarAnalytics.
 */
package di.provider

import app.callbacks2.ZeroArgCallback
import app.context.ContextProvider
import app.event.ImageCacheOwner
import app.analytics.AnalyticsService
import app.analytics2.SolarAnalytics
import app.messages.MessageRepository

class KoinServiceProvider(private val koin: ContextProvider, private val index: Int) : ZeroArgCallback {

    override fun invoke(): Any? {
        return when (index) {
            // The context is fetched again on every invocation.
            0 -> koin.getContext().get<ImageCacheOwner>()
            1 -> koin.getContext().get<MessageRepository>()
            2 -> koin.getContext().get<AnalyticsService>()
            else -> koin.getContext().get<SolarAnalytics>()
        }
    }
}
