/*
 * Keeps the header state for a concept detail screen and turns follow and mention actions into
 * service calls, navigation or one-shot events. The state starts from the given ConceptSimple,
 * carrying its creator id so that follows can be checked against the logged-in user. A mention
 * either opens the publish screen with the concept prefilled, or, when the previous back-stack
 * route contains "publish/creation", caches the concept, passes its key back to that entry and
 * pops to it.
 */
package app.concept.reference

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import app.concept.DetailHeaderAction
import app.concept.DetailHeaderUiState
import app.concept.DetailHeaderViewState
import app.concept.FollowAction
import app.concept.MentionAction
import app.concept.ShowToast
import app.login2.LoginRepository
import app.mention.ConceptFollowService
import ai.audit.DescriptionEntity
import ai.audit.MentionEntity
import app.nav.ConceptResultCache
import app.compose.core.NavigationHelper
import app.publish.PublishNavigator
import com.evbevio.sharedapi.ConceptSimple
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ConceptDetailViewModel(simple: ConceptSimple) : ViewModel(), KoinComponent {

    private val loginRepository: LoginRepository by inject()
    private val publishNavigator: PublishNavigator by inject()
    private val followService: ConceptFollowService by inject()

    /**
     * A null creator id becomes "", which isSelfConcept treats as blank, so such a concept never
     * counts as the user's own.
     */
    private val _state = MutableStateFlow(DetailHeaderViewState(DetailHeaderUiState.EMPTY.copy(creatorId = simple.creatorId ?: ""), simple, 0))
    val state: StateFlow<DetailHeaderViewState> = _state.asStateFlow()

    /**
     * The one extra buffer slot lets the non-suspending tryEmit keep one event while a collector
     * is busy; with no collector, the toast is dropped.
     */
    private val _events = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    val events: SharedFlow<Any> = _events.asSharedFlow()

    fun onAction(action: DetailHeaderAction) {
        when (action) {
            FollowAction -> {
                if (isSelfConcept()) {
                    _events.tryEmit(ShowToast("不能关注自己创建的次元哦"))
                    return
                }
                // Without a detail, a follow does nothing and gives no feedback.
                val conceptId = _state.value.detail?.conceptId ?: return
                followService.follow(conceptId)
            }

            MentionAction -> {
                val detail = _state.value.detail
                if (detail == null) {
                    publishNavigator.openPublish(null)
                    return
                }

                val route = NavigationHelper.currentNavController()?.previousBackStackEntry?.destination?.route
                // A missing controller or route counts as not coming from the creation screen.
                val fromCreation = route?.contains("publish/creation") ?: false
                if (!fromCreation) {
                    val mention = MentionEntity(detail.conceptId, detail.name ?: "", detail.avatar, false, false)
                    // The mention token is built from conceptId and ends in a space, so text typed
                    // after it stays separate.
                    val text = "@{concept_${detail.conceptId}} "
                    publishNavigator.openPublish(DescriptionEntity(text, listOf(mention), emptyList()))
                    return
                }

                // Opened from the creation screen: hand the concept back to it and return there.
                NavigationHelper.currentNavController()?.previousBackStackEntry?.let { entry ->
                    val resultKey = ConceptResultCache.put(detail)
                    // Only the cache key goes into the saved state handle, not the concept itself.
                    val deliver = { entry.savedStateHandle["mention_concept"] = resultKey }
                    // Navigation state is changed on the main thread; off it, this delivery and
                    // the pop below are posted in that order, so the key is still set before the
                    // screen pops.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        deliver()
                    } else {
                        Handler(Looper.getMainLooper()).post { deliver() }
                    }
                }
                NavigationHelper.currentNavController()?.let { navController ->
                    val popBack = { navController.popBackStack() }
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        popBack()
                    } else {
                        Handler(Looper.getMainLooper()).post { popBack() }
                    }
                }
            }
        }
    }

    fun isSelfConcept(): Boolean {
        val creatorId = _state.value.state.creatorId
        // Blank creator ids never match, even if the login user id is also blank.
        if (creatorId.isNullOrBlank()) return false
        val currentUserId = loginRepository.getLoginState().userId
        return creatorId == currentUserId
    }
}
