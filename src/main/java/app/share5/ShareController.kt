package app.share5

import android.os.Handler
import android.os.Looper
import app.compose.FollowGuardAction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.compose.core.NavArgs
import app.compose.core.NavigationHelper
import org.koin.core.component.KoinComponent
import app.report.ReportParams
import app.share.ShareService
import share.SharePanelConfiguration
import api.ShareApi
import app.holder.TaggedHolder
import app.share.ShareType
import app.share.createShareRequest

class ShareController() : KoinComponent {
    /** Set by the profile page's controller: runs after a share from a panel that has no callback of its own. */
    var onShareSuccess: ((Any?) -> Unit)? = null

    constructor(onShareSuccess: (Any?) -> Unit, @Suppress("UNUSED_PARAMETER") scope: kotlinx.coroutines.CoroutineScope) : this() {
        this.onShareSuccess = onShareSuccess
    }

    val holder: ShareService = ShareService(0)
    val panelState: MutableStateFlow<SharePanelConfiguration?> = MutableStateFlow(null)
    val panel: StateFlow<SharePanelConfiguration?> = panelState.asStateFlow()

    /**
     * The config is published before navigating, so panel state is set even when navigation is
     * skipped for lack of a controller.
     */
    fun showPanel(config: SharePanelConfiguration?) {
        panelState.value = if (config != null && config.onShareSuccess == null && onShareSuccess != null) config.copy(onShareSuccess = onShareSuccess) else config
        // Returns silently when there is no controller reference or it yields null.
        val controller = NavigationHelper.navControllerRef?.get() ?: return
        val guardAction = FollowGuardAction(controller, "share/panel", false)
        // Navigation has to happen on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            guardAction.invoke()
        } else {
            Handler(Looper.getMainLooper()).post { guardAction.invoke() }
        }
    }

    /** The share API (share info and statistics) under the name FeedActionCoroutine reads. */
    val repository: ShareService get() = holder

    /** [showPanel] under the name the profile page calls. */
    fun show(config: SharePanelConfiguration?) = showPanel(config)

    /** Opens the share panel for the user [userId]. */
    fun request(userId: String) = show(createShareRequest(null, TaggedHolder(ShareApi(ShareType.USER, userId))))

    fun reportShare(scene: String?, targetId: String) {
        // Params are encoded as a route argument so they can travel in the query string.
        val encoded = NavArgs.toRouteArg(ReportParams(scene, targetId))
        NavigationHelper.navigateTo("share/report?$encoded")
    }
}
