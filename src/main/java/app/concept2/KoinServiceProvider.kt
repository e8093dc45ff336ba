/*
 * Resolves one dependency from the Koin container reached through MessageUi, choosing the class by
 * a fixed index into a list. The getter fetches the container on every access, and each invoke
 * resolves the class again.
 */
package app.concept2

import android.content.Context
import app.concept.sync.ProfileService
import app.concept5.RecommendRepository
import app.config.ApiClientHolder
import app.data.flow.BlockedConceptManager
import app.draft.DraftManager
import app.draft.PublishServiceImpl
import app.event.ImageCacheOwner
import app.feed7.CommentPanelController
import app.login.LoginServiceImpl
import app.selroza.service.SelroZaServiceImpl
import app.media2.DraftCache
import app.media2.EventChannelHolder
import app.player.session.PlayerCoordinator
import app.share5.ShareController
import app.ui4.MessageUi
import app.upload.UploadService
import drafts.DraftHolder
import kotlin.reflect.KClass
import org.koin.core.component.KoinComponent
import app.ui.event.UiEventSender

/**
 * The component argument is not stored, so only index decides what invoke returns.
 */
class KoinServiceProvider(component: KoinComponent, private val index: Int) : () -> Any {

    private val koin get() = MessageUi.getKoin()

    /**
     * Positions matter here, not distinct entries: several classes appear at more than one index,
     * for example ApiClientHolder at 5, 9 and 11, and each of those indices resolves the same
     * class.
     */
    private val serviceClass = listOf<KClass<*>>(
        ShareController::class,
        ProfileService::class,
        BlockedConceptManager::class,
        PublishServiceImpl::class,
        PlayerCoordinator::class,
        ApiClientHolder::class,
        Context::class,
        DraftManager::class,
        PublishServiceImpl::class,
        ApiClientHolder::class,
        Context::class,
        ApiClientHolder::class,
        ApiClientHolder::class,
        ApiClientHolder::class,
        EventChannelHolder::class,
        CommentPanelController::class,
        ShareController::class,
        UiEventSender::class,
        DraftHolder::class,
        ApiClientHolder::class,
        DraftCache::class,
        RecommendRepository::class,
        SelroZaServiceImpl::class,
        ApiClientHolder::class,
        UploadService::class,
        ApiClientHolder::class,
        LoginServiceImpl::class,
        ApiClientHolder::class,
        ApiClientHolder::class
    )

    override operator fun invoke(): Any {
        // Any index outside the list resolves the auth repository
        val cls = serviceClass.getOrElse(index) { ImageCacheOwner::class }
        return koin.get<Any>(cls)
    }
}
