/*
 * Returns suspend blocks, run in a coroutine scope, that react to new input values by updating
 * view model or controller state. The profile block repeats its setup only when the initialization
 * flag, resolved user id or tab origin differs from the stored values. The own profile starts a
 * refresh plus count loads, while another user's profile gets one cancellable load job. The
 * concepts block works the same way, keyed on user id and owner flag.
 */
package app.profile

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.concepts.ConceptListKey
import app.concepts.MyConceptsListState
import app.concepts.MyConceptsListViewModel
import app.control.ActiveController
import app.control.PageController
import app.pages.PageType
import app.repository.ConceptListSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Initializes [viewModel] for [userId]; an empty id means the logged-in user.
 */
internal fun InitCoroutine(
    userId: String,
    isFromTab: Boolean,
    viewModel: ProfileViewModel
): suspend CoroutineScope.() -> Unit = {
    val resolvedUserId = if (userId.isEmpty()) {
        // Only an empty id is swapped for the login user. A blank id such as " " is kept, and for
        // another user's profile no load is launched for it.
        viewModel.loginRepository.loginUser.userId
    } else {
        userId
    }

    if (!viewModel.isInitialized || viewModel.currentUserId != resolvedUserId || viewModel.isFromTab != isFromTab) {
        // These values are stored before any load starts, so running again with the same arguments
        // skips the whole setup.
        viewModel.isInitialized = true
        viewModel.isFromTab = isFromTab
        viewModel.currentUserId = resolvedUserId
        val isCurrentUser = viewModel.isCurrentUser()
        Log.d(
            "ProfileVM",
            "\ud83c\udfd7\ufe0f initialize - userId=$userId, loginUserId=${viewModel.loginRepository.loginUser.userId}" +
                ", isCurrentUser=$isCurrentUser, isFromTab=$isFromTab"
        )

        // copy keeps every other profile field and replaces only these three.
        viewModel.userProfileState.value = viewModel.userProfileState.value.copy(
            userId = viewModel.currentUserId,
            isCurrentUser = isCurrentUser,
            isFromTab = isFromTab
        )

        viewModel.setBlocked(viewModel.currentUserId, false)

        if (viewModel.isCurrentUser()) {
            viewModel.refresh()
            viewModel.viewModelScope.launch { viewModel.loadConceptCount() }
            // Once the flag is true, later runs skip this launch until something resets it.
            if (!viewModel.isRefreshing) {
                viewModel.isRefreshing = true
                viewModel.viewModelScope.launch { viewModel.loadRemainingChallengeCount() }
            }
        } else {
            val profileUserId = viewModel.currentUserId
            // The previous user's load is cancelled before a new one starts, so switching users
            // leaves at most one profile job running.
            viewModel.profileJob?.cancel()
            if (!profileUserId.isBlank()) {
                viewModel.profileJob = viewModel.viewModelScope.launch {
                    viewModel.loadUserProfile(profileUserId)
                }
            }
        }
    }
}

/**
 * Deactivates [controller] when [activeState] turns from true to false, then stores [isActive].
 */
internal fun ActiveStateCoroutine(
    isActive: Boolean,
    controller: ActiveController,
    activeState: MutableState<Boolean?>
): suspend CoroutineScope.() -> Unit = {
    if (activeState.value == true && !isActive) {
        // Deactivation happens only on a true-to-false change. For example, a stored null followed
        // by false makes no call.
        controller.deactivate()
    }
    activeState.value = isActive
}

/**
 * Resets [controller] when the current page is no longer active.
 */
internal fun CurrentPageCoroutine(
    isActive: Boolean,
    pageType: PageType,
    controller: PageController
): suspend CoroutineScope.() -> Unit = {
    if (!isActive && pageType == PageType.Current) {
        controller.reset()
    }
}

/**
 * Initializes [viewModel] for [userId] and restarts loading when the key changes.
 */
internal fun ConceptsInitCoroutine(
    userId: String,
    viewModel: MyConceptsListViewModel,
    isOwner: Boolean
): suspend CoroutineScope.() -> Unit = {
    if (!userId.isBlank()) {
        val key = ConceptListKey(userId, isOwner)
        // If the key is the same, the running load and the current state stay untouched.
        if (viewModel.currentKey != key) {
            viewModel.currentKey = key
            // The old job is cancelled and cleared before the source is replaced, so its results
            // cannot land in the new list.
            viewModel.loadJob?.cancel()
            viewModel.loadJob = null
            Log.d(
                "MyConceptsListVM",
                "\ud83c\udfd7\ufe0f [MyConceptsListVM] \u521d\u59cb\u5316 - userId=$userId, isOwner=$isOwner"
            )
            viewModel.source = ConceptListSource(userId, isOwner)
            // The state is replaced, not copied, so items from the previous key disappear while
            // loading.
            viewModel.state.value = MyConceptsListState(isLoading = true)
            viewModel.loadJob = viewModel.viewModelScope.launch { viewModel.loadConcepts() }
        }
    }
}
