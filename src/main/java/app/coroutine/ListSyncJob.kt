package app.coroutine

import app.concept.sync.ProfileService
import app.concept.ui.resolveConceptState
import app.feed7.StateHolder

/**
 * k == 0 calls resolveCreatorConcept. Any other value calls resolveConceptState with the same
 * arguments.
 */
suspend fun ListSyncJob(k: Int, feedRepository: StateHolder, creatorViewService: ProfileService, creatorIds: List<String>) {
    if(k==0){
        FeedComponents.resolveCreatorConcept(feedRepository, creatorViewService, creatorIds)
    }else{
        resolveConceptState(feedRepository, creatorViewService, creatorIds)
    }
}
