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
import app.dimension.DimensionStateRepository
import app.login2.LoginRepository
import app.profile2.ProfileUpdateChannels
import app.settings.SettingsDataStore
import app.share.ShareContent
import app.share5.ShareController
import app.share.ShareMoreActions
import app.share.SharePayload
import app.share.ShareType
import app.share.createShareRequest
import app.ui.SuspendActionLambda
import app.video.AiVideoRepository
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

class ProfileViewModel : ViewModel(), KoinComponent {
    val tokenManager: LoginRepository by inject()
    private val settingsStore: SettingsDataStore by inject()
    val apiClient: ApiClientHolder by inject()
    private val taskTracker: ShareController by inject()
    val blockRepository: BlockedUserManager by inject()
    private val videoRepository: AiVideoRepository by inject()
    private val dimensionStore: DimensionStateRepository by inject()
    val followStats: Counter by inject()

    /**
     * Placeholder state until the first load replaces it.
     */
    val userProfileState = MutableStateFlow(ProfileState("", null, false, false, null, null, false, false))
    val userProfileFlow = userProfileState.asStateFlow()

    var userId: String = ""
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
    private var isBlocked = false

    /**
     * The login state is read once, on first access, and is not refreshed after that.
     */
    private val userDataSource by lazy {
        tokenManager.getLoginState()
    }
    val isBlockedState = MutableStateFlow(false)
    var listener: ProfileMenuListener? = null

    fun loadUserData() {
        // Each call starts another coroutine in viewModelScope, which is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch(block = SuspendActionLambda(this, 6))
    }

    fun handleAction(action: CommentContent) {
        when (action) {
            CommentContent.VIP_SUB -> {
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
            CommentContent.EDIT_PROFILE -> {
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
            CommentContent.SETTINGS -> {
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

            CommentContent.SHARE -> {

                val sharePayload = SharePayload(ShareType.USER, userId)

                val s = ShareContent(sharePayload)

                // Block and report actions are only offered on other users' profiles.
                var config: ShareMoreActions? = null
                // isCurrentUser reads the login state on every call, not the lazily captured one.
                if (!isCurrentUser()) {
                    val moreActions = ShareMoreActions()
                    moreActions.blocked = isBlocked
                    moreActions.onBlockClick = {
                        viewModelScope.launch(block = ProfileActionSuspend(this, if (isBlocked) 1 else 0))
                    }
                    moreActions.onReportClick = { listener?.onReportClick() }
                    moreActions.onDismiss = { listener?.onDismiss() }
                    config = moreActions
                }

                // A null config shows the share sheet without block or report actions.
                taskTracker.show(createShareRequest(config, s))
            }

            CommentContent.VIP_BENEFIT -> {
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
        viewModelScope.launch(block = ActionSuspendLambda(this, id, blocked))
    }

}
