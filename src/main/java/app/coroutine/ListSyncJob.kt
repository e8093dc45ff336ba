/*
 * Picks one of two concept-state resolvers for the given creator details: k of 0 uses
 * FeedComponents.resolveCreatorConcept, and any other value uses resolveConceptState.
 */
package app.coroutine

import app.concept.sync.UserProfileRepository
import app.concept.ui.resolveConceptState
import app.feed7.StateHolder
import com.evbevio.sharedapi.ConceptDetail

suspend fun ListSyncJob(k: Int, feedRepository: StateHolder, creatorViewService: UserProfileRepository, creatorIds: List<ConceptDetail>?) {
    if(k==0){
        FeedComponents.resolveCreatorConcept(feedRepository, creatorViewService, creatorIds)
    }else{
        resolveConceptState(feedRepository, creatorViewService, creatorIds)
    }
}
