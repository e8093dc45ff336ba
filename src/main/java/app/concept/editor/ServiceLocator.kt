/*
 * Maps an integer index to a Kotlin class and asks a global container for an instance of that
 * class. Callers build one locator per index and invoke it like a function. Each call performs a
 * new lookup, so whether the same object comes back depends on how the container binds that class.
 * The result is typed Any?, so callers must cast it.
 */
package app.concept.editor

import android.content.Context
import audit.AuditHolder
import app.config.ApiClientHolder
import app.draft.DraftDataCache
import app.draft.DraftManager
import app.draft.PublishServiceImpl
import drafts.DraftHolder
import app.event.ImageCacheOwner
import app.selroza.service.SelroZaServiceImpl
import app.media2.DraftCache
import app.model.VideoShareTarget
import reference.ReferenceHolder
import app.compose3.SearchHolder
import app.startup.RemoteConfigInitializer
import app.upload.UploadService

// Resolves the dependency selected by serviceIndex from the global dependency container.
class ServiceLocator(
    contextProvider: org.koin.core.component.KoinComponent,
    private val serviceIndex: Int
) : () -> Any? {

    /**
     * The class chosen below is passed as an argument together with two nulls, so the requested
     * type is fixed by serviceIndex at run time; the type argument is only Any?.
     */
    override operator fun invoke(): Any? = t1.c_2.j().get<Any?>(
        when (serviceIndex) {
            // Indices are not unique per type: 1, 6, 11, 14 and 25 all give ImageCacheOwner. Any
            // index outside 0..28, negatives included, resolves SelroZaServiceImpl.
            0 -> UploadService::class
            1 -> ImageCacheOwner::class
            2 -> PublishServiceImpl::class
            3 -> Context::class
            4 -> DraftHolder::class
            5 -> DraftCache::class
            6 -> ImageCacheOwner::class
            // PublishServiceImpl also comes from index 2, and ApiClientHolder, DraftCache,
            // DraftManager, UploadService and VideoShareTarget are each reached from more than one
            // index as well.
            7 -> PublishServiceImpl::class
            8 -> VideoShareTarget::class
            9 -> AuditHolder::class
            10 -> ApiClientHolder::class
            11 -> ImageCacheOwner::class
            12 -> DraftCache::class
            13 -> ApiClientHolder::class
            14 -> ImageCacheOwner::class
            15 -> DraftDataCache::class
            16 -> ApiClientHolder::class
            17 -> DraftManager::class
            18 -> VideoShareTarget::class
            19 -> ApiClientHolder::class
            20 -> SearchHolder::class
            21 -> RemoteConfigInitializer::class
            22 -> ApiClientHolder::class
            23 -> ApiClientHolder::class
            24 -> UploadService::class
            25 -> ImageCacheOwner::class
            26 -> ApiClientHolder::class
            27 -> DraftManager::class
            28 -> ReferenceHolder::class
            else -> SelroZaServiceImpl::class
        }, null, null
    )
}
