package app.profile

import android.os.Handler
import android.os.Looper
import android.util.Base64
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actions.ProfileMenuListener
import app.compose.core.NavigationHelper
import app.config.ApiClientHolder
import app.data.flow.BlockedUserManager
import counter2.Countdown
import app.login2.LoginRepository
import app.profile2.ProfileUpdateChannels
import app.media2.DraftCache
import app.share5.ShareController
import app.activity.ActivityShareViewModel
import app.share.ShareMoreActions
import app.share.ShareType
import app.share.createShareRequest
import app.toggle.ConceptEditState
import app.toggle.ToggleEntry
import app.toggle.ToggleRepository
import app.draft.PublishServiceImpl
import app.concept.sync.ProfileService
import app.holder.TaggedHolder
import api.ShareApi
import android.content.Context
import android.widget.Toast
import app.webview.WebViewUrls
import counter.Counter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.net.URLEncoder
import kotlinx.coroutines.flow.StateFlow

class ProfileViewModel : ViewModel(), KoinComponent {
    val tokenManager: LoginRepository by inject()
    private val settingsStore: DraftCache by inject()
    val apiClient: ApiClientHolder by inject()
    private val taskTracker: ShareController by inject()
    val blockRepository: BlockedUserManager by inject()
    private val videoRepository: PublishServiceImpl by inject()
    val dimensionStore: Countdown by inject()
    private val profileService: ProfileService by inject()
    val followStats: Counter by inject()

    /**
     * Placeholder state until the first load replaces it.
     */
    val userProfileState = MutableStateFlow(ProfileState("", null, false, false, null, taskRemainCount = null, isCurrentUser = false, isFromTab = false))
    val userProfileFlow = userProfileState.asStateFlow()

    @JvmField var userId: String = ""
    /**
     * The extra buffer lets tryEmit succeed without suspending while up to 16 undelivered events
     * are queued.
     */
    val eventFlow = MutableSharedFlow<Any>(extraBufferCapacity = 16)
    val eventFlowReadOnly = eventFlow.asSharedFlow()
    var job: Job? = null
    private var isLoading = false
    private var isSaving = false
    private var isRefreshing = false

    /**
     * The follow state of the users whose profiles are shown, one entry per user id; a toggle
     * follows or unfollows through ProfileService.
     */
    val userDataSource by lazy {
        ToggleRepository(object : ConceptEditState {
            override suspend fun likeNotebook(id: String, selected: Boolean): Boolean =
                if (selected) profileService.followUser(id) else profileService.unfollowUser(id)
        }, viewModelScope)
    }

    /** The shown user's follow entry in [userDataSource]; null on the user's own profile. */
    var followToggle: ToggleEntry? = null
    val isBlockedState = MutableStateFlow(false)
    var listener: ProfileMenuListener? = null

    fun loadUserData() {
        // Each call starts another coroutine in viewModelScope, which is cancelled when the
        // ViewModel is cleared.
        setBlocked(userId, userProfileState.value.userProfile != null)
    }

    fun handleAction(action: ProfileEntry) {
        when (action) {
            ProfileEntry.VIP_SUB -> {
                val navController = NavigationHelper.navControllerRef?.get()
                if (navController != null) {
                    val goBack = { navController.popBackStack() }
                    // Navigation must happen on the main thread.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        goBack()
                        // return leaves handleAction, not just this branch. Code added after the
                        // when would be skipped on the main thread.
                        return
                    }
                    Handler(Looper.getMainLooper()).post { goBack() }
                }
            }
            ProfileEntry.EDIT_PROFILE -> {
                val j = userProfileState.value.userProfile
                if (j != null) {
                    val saveAction = { loadUserData() }
                    // Both values must be set before navigating, so the edit screen finds the
                    // profile and can trigger a reload on save.
                    ProfileUpdateChannels.pendingUpdate = j
                    ProfileUpdateChannels.updateSink = saveAction
                    val a = NavigationHelper.navControllerRef?.get()
                    if (a != null) {
                        val openEdit = { a.navigate("profile/edit") }
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            openEdit()
                            return
                        }
                        Handler(Looper.getMainLooper()).post { openEdit() }
                    }
                }
            }
            ProfileEntry.SETTINGS -> {
                val a2 = NavigationHelper.navControllerRef?.get()
                if (a2 != null) {
                    val openSettings = { a2.navigate("profile/settings") }
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        openSettings()
                        return
                    }
                    Handler(Looper.getMainLooper()).post { openSettings() }
                }
            }

            ProfileEntry.SHARE -> {

                val sharePayload = ShareApi(ShareType.USER, userId)

                val s = TaggedHolder(sharePayload)

                // Block and report actions are only offered on other users' profiles.
                var config: ShareMoreActions? = null
                // isCurrentUser reads the login state on every call, not the lazily captured one.
                if (!isCurrentUser()) {
                    val moreActions = ShareMoreActions()
                    moreActions.blocked = isBlockedState.value
                    moreActions.onBlockClick = {
                        val blocked = isBlockedState.value
                        isBlockedState.value = !blocked
                        viewModelScope.launch(block = ProfileActionSuspend(this, if (blocked) 1 else 0))
                    }
                    moreActions.onReportClick = { listener?.onReportClick() }
                    moreActions.onDismiss = { listener?.onDismiss() }
                    config = moreActions
                }

                // A null config shows the share sheet without block or report actions.
                taskTracker.show(createShareRequest(config, s))
            }

            ProfileEntry.TASK_CENTER, ProfileEntry.VIP_BENEFIT -> {
                val e = tokenManager.getLoginState()
                val bytes = ("token=" + e.token + "&userId=" + e.userId).toByteArray(Charsets.UTF_8)
                val s = "https://app.example/reward?params=" +
                    URLEncoder.encode(Base64.encodeToString(bytes, Base64.NO_WRAP), "UTF-8")
                NavigationHelper.navigateTo(WebViewUrls.buildWebViewUrl(url = s, title = "任务中心"))
            }
        }
    }

    fun isCurrentUser(): Boolean {
        return tokenManager.getLoginState().userId == userId
    }

    fun setBlocked(id: String, blocked: Boolean) {
        viewModelScope.launch { ActionSuspendLambda(0, this@ProfileViewModel, id, blocked).execute() }
        // The share sheet offers block or unblock as the stored block list holds the user.
        viewModelScope.launch { isBlockedState.value = id in blockRepository.loadBlocked() }
    }

    /** The shown profile's state under the name the page's callbacks read. */
    @JvmField val profileState: StateFlow<ProfileState> = userProfileFlow

    /** The id of the user whose profile is shown. */
    var currentUserId: String
        get() = userId
        set(value) {
            userId = value
        }

    fun isOwnProfile(): Boolean = isCurrentUser()

    /** The share panel controller and the activity's share view model, as the page's click actions read them. */
    @JvmField val shareController: Lazy<ShareController> = inject()
    @JvmField val shareViewModel: Lazy<ActivityShareViewModel> = lazy { ActivityShareViewModel(taskTracker) }

    /** Cancels the running load job before the own profile is loaded again. */
    fun reset() {
        job?.cancel()
        job = null
    }

    fun open(entry: ProfileEntry) = handleAction(entry)

    /**
     * Loads the profile of [userId] (empty: the logged-in user's own); with [forceRefresh] a shown
     * profile is reloaded under the pull-refresh indicator.
     */
    fun loadProfile(userId: String, forceRefresh: Boolean) {
        this.userId = userId.ifEmpty { tokenManager.getLoginState().userId }
        userProfileState.value = userProfileState.value.copy(userId = this.userId, isCurrentUser = isCurrentUser())
        setBlocked(this.userId, forceRefresh)
    }

    /** Reloads the profile and the first [pageCount] page lists. */
    fun refresh(pages: PageListStates, pageCount: Int) {
        loadProfile(userId, true)
        pages.refresh(pageCount)
    }

    /** Shows this view model's toasts in [context] while the page is shown (suspends until then). */
    suspend fun attach(context: Context) {
        eventFlowReadOnly.collect { event ->
            if (event is ShowToast) Toast.makeText(context, event.message, Toast.LENGTH_SHORT).show()
        }
    }
}
