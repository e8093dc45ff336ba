/*
 * Returns one dependency per call, chosen by the index fixed at construction, from the container
 * that t1.c_2.j() returns. Each call asks by class with no qualifier and no parameters. Several
 * types sit at more than one index, such as ApiClientHolder and Context, so different indices can
 * give the same type.
 */
package app.creation

import android.content.Context
import app.analytics.AnalyticsService
import app.concept.fetch.HapticFeedback
import app.config.ApiClientHolder
import app.event.ImageCacheOwner
import app.feed7.CommentPanelController
import app.login.LoginServiceImpl
import app.selroza.service.SelroZaServiceImpl
import app.media2.DraftCache
import app.upload.UploadService
import app.ui.event.UiEventSender

// Looks up the dependency for this index from the global container.
class ServiceProvider(component: org.koin.core.component.KoinComponent, private val index: Int) : zj.a_2<Any?> {
    /**
     * The result is typed Any?, so only this index table decides which type a caller gets.
     * Renumbering an entry changes what every caller using that index receives.
     */
    override fun invoke(): Any? {
        // Indices 0 to 28 each match exactly. Anything else, including 29 or a negative index,
        // falls through to DraftCache, so a bad index gives a DraftCache rather than an error. For
        // example, 7 gives CommentPanelController and 25 gives UiEventSender.
        return if (index == 0) t1.c_2.j().get<Any?>(UploadService::class, null, null)
        else if (index == 1) t1.c_2.j().get<Any?>(HapticFeedback::class, null, null)
        else if (index == 2) t1.c_2.j().get<Any?>(AnalyticsService::class, null, null)
        else if (index == 3) t1.c_2.j().get<Any?>(DraftCache::class, null, null)
        else if (index == 4) t1.c_2.j().get<Any?>(ImageCacheOwner::class, null, null)
        else if (index == 5) t1.c_2.j().get<Any?>(Context::class, null, null)
        else if (index == 6) t1.c_2.j().get<Any?>(ApiClientHolder::class, null, null)
        else if (index == 7) t1.c_2.j().get<Any?>(CommentPanelController::class, null, null)
        else if (index == 8) t1.c_2.j().get<Any?>(ApiClientHolder::class, null, null)
        else if (index == 9) t1.c_2.j().get<Any?>(ApiClientHolder::class, null, null)
        else if (index == 10) t1.c_2.j().get<Any?>(ImageCacheOwner::class, null, null)
        else if (index == 11) t1.c_2.j().get<Any?>(SelroZaServiceImpl::class, null, null)
        else if (index == 12) t1.c_2.j().get<Any?>(ApiClientHolder::class, null, null)
        else if (index == 13) t1.c_2.j().get<Any?>(Context::class, null, null)
        else if (index == 14) t1.c_2.j().get<Any?>(LoginServiceImpl::class, null, null)
        else if (index == 15) t1.c_2.j().get<Any?>(ImageCacheOwner::class, null, null)
        else if (index == 16) t1.c_2.j().get<Any?>(SelroZaServiceImpl::class, null, null)
        else if (index == 17) t1.c_2.j().get<Any?>(Context::class, null, null)
        else if (index == 18) t1.c_2.j().get<Any?>(UploadService::class, null, null)
        else if (index == 19) t1.c_2.j().get<Any?>(AnalyticsService::class, null, null)
        else if (index == 20) t1.c_2.j().get<Any?>(ApiClientHolder::class, null, null)
        else if (index == 21) t1.c_2.j().get<Any?>(LoginServiceImpl::class, null, null)
        else if (index == 22) t1.c_2.j().get<Any?>(AnalyticsService::class, null, null)
        else if (index == 23) t1.c_2.j().get<Any?>(DraftCache::class, null, null)
        else if (index == 24) t1.c_2.j().get<Any?>(ApiClientHolder::class, null, null)
        else if (index == 25) t1.c_2.j().get<Any?>(UiEventSender::class, null, null)
        else if (index == 26) t1.c_2.j().get<Any?>(ApiClientHolder::class, null, null)
        else if (index == 27) t1.c_2.j().get<Any?>(ImageCacheOwner::class, null, null)
        else if (index == 28) t1.c_2.j().get<Any?>(SelroZaServiceImpl::class, null, null)
        else t1.c_2.j().get<Any?>(DraftCache::class, null, null)
    }
}
