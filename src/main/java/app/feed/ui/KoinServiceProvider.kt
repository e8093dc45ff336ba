/*
 * Resolves an unqualified instance from Koin's global context each time it is called, choosing the
 * type by kind. Kinds 0 to 28 map to fixed types, and any other value, negative ones included,
 * gives UserProfileRepository. Many kinds share a type: ApiClientHolder for 2, 8, 13, 19, 20, 25
 * and 27, ImageCacheOwner for 3, 6, 9 and 11, and two kinds each for several others. The
 * koinComponent argument is neither stored nor read.
 */
package app.feed.ui

import app.analytics.AnalyticsService
import app.concept.sync.ProfileService
import app.concept.sync.UserProfileRepository
import app.config.ApiClientHolder
import app.data.flow.BlockedUserManager
import app.destinations.Destination
import app.draft.PublishServiceImpl
import app.event.ImageCacheOwner
import app.selroza.service.SelroZaServiceImpl
import app.messages.MessageRepository
import app.share5.ShareController
import app.upload.UploadService
import counter.Counter
import counter2.Countdown
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import app.ui.event.UiEventSender

/**
 * 按 [kind] 从 Koin 全局容器中解析对应的服务实例。
 */
class KoinServiceProvider(
    koinComponent: KoinComponent,
    private val kind: Int,
) : () -> Any? {

    /**
     * A null qualifier selects the default definition of each class. If no definition is
     * registered, Koin throws instead of returning null, even though the declared type is Any?.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> GlobalContext.get().get(UiEventSender::class, null, null)
            1 -> GlobalContext.get().get(PublishServiceImpl::class, null, null)
            2 -> GlobalContext.get().get(ApiClientHolder::class, null, null)
            // Kinds 6, 9 and 11 resolve the same ImageCacheOwner type as this branch.
            3 -> GlobalContext.get().get(
                ImageCacheOwner::class,
                null,
                null
            )

            4 -> GlobalContext.get().get(SelroZaServiceImpl::class, null, null)
            5 -> GlobalContext.get().get(MessageRepository::class, null, null)
            6 -> GlobalContext.get().get(
                ImageCacheOwner::class,
                null,
                null
            )

            7 -> GlobalContext.get().get(AnalyticsService::class, null, null)
            8 -> GlobalContext.get().get(ApiClientHolder::class, null, null)
            9 -> GlobalContext.get().get(
                ImageCacheOwner::class,
                null,
                null
            )

            // Kind 17 resolves the same Countdown type.
            10 -> GlobalContext.get().get(Countdown::class, null, null)
            11 -> GlobalContext.get().get(
                ImageCacheOwner::class,
                null,
                null
            )

            12 -> GlobalContext.get().get(Destination::class, null, null)
            13 -> GlobalContext.get().get(ApiClientHolder::class, null, null)
            14 -> GlobalContext.get().get(ShareController::class, null, null)
            15 -> GlobalContext.get().get(
                BlockedUserManager::class,
                null,
                null
            )

            // Same type as kind 1; kinds 0 and 22 likewise share UiEventSender, and 5 and 21 share
            // MessageRepository.
            16 -> GlobalContext.get().get(PublishServiceImpl::class, null, null)
            17 -> GlobalContext.get().get(Countdown::class, null, null)
            18 -> GlobalContext.get().get(Counter::class, null, null)
            19 -> GlobalContext.get().get(ApiClientHolder::class, null, null)
            20 -> GlobalContext.get().get(ApiClientHolder::class, null, null)
            21 -> GlobalContext.get().get(MessageRepository::class, null, null)
            22 -> GlobalContext.get().get(UiEventSender::class, null, null)
            // Same type as kind 4.
            23 -> GlobalContext.get().get(SelroZaServiceImpl::class, null, null)
            24 -> GlobalContext.get().get(ProfileService::class, null, null)
            25 -> GlobalContext.get().get(ApiClientHolder::class, null, null)
            26 -> GlobalContext.get().get(UploadService::class, null, null)
            27 -> GlobalContext.get().get(ApiClientHolder::class, null, null)
            // Kinds 26 and 28 both resolve UploadService; any kind from 29 upward falls to the
            // else branch below.
            28 -> GlobalContext.get().get(UploadService::class, null, null)
            else -> GlobalContext.get().get(UserProfileRepository::class, null, null)
        }
    }
}
