/*
 * Looks up one dependency in the global Koin container each time it is invoked, with the kind
 * chosen at construction deciding the type. Nothing is cached, so every call asks Koin again. The
 * ContextProvider argument is accepted but not stored.
 */
package app.coroutine

import android.content.Context
import app.analytics.AnalyticsService
import app.callbacks2.ZeroArgCallback
import app.concept.sync.ProfileService
import app.config.ApiClientHolder
import app.context.ContextProvider
import app.event.ImageCacheOwner
import app.selroza.service.SelroZaServiceImpl
import app.route2.RoutingService
import drafts.DraftHolder
import org.koin.core.context.GlobalContext

// Resolves one dependency from the global Koin container; kind selects which one.
class KoinDependencyProvider(@Suppress("UNUSED_PARAMETER") provider: ContextProvider, val kind: Int) : ZeroArgCallback {

    @Suppress("UNUSED")
    override fun invoke(): Any? {
        // Several kinds resolve the same type: 0, 3 and 8 give ApiClientHolder, 2 and 10
        // RoutingService, 6 and 12 DraftHolder, 4 and any unlisted kind HttpClientProvider.
        // GlobalContext.get() throws if Koin has not been started, and get throws if no definition
        // exists.
        return when (kind) {
            0 -> GlobalContext.get().get<ApiClientHolder>()

            1 -> GlobalContext.get().get<SelroZaServiceImpl>()

            2 -> GlobalContext.get().get<RoutingService>()

            3 -> GlobalContext.get().get<ApiClientHolder>()

            4 -> GlobalContext.get().get<HttpClientProvider>()

            5 -> GlobalContext.get().get<ImageCacheOwner>()

            6 -> GlobalContext.get().get<DraftHolder>()

            7 -> GlobalContext.get().get<Context>()

            8 -> GlobalContext.get().get<ApiClientHolder>()

            9 -> GlobalContext.get().get<AnalyticsService>()

            10 -> GlobalContext.get().get<RoutingService>()

            11 -> GlobalContext.get().get<ProfileService>()

            12 -> GlobalContext.get().get<DraftHolder>()

            else -> GlobalContext.get().get<HttpClientProvider>()
        }
    }
}
