package app.feed3

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import composebridge.callCompiled
import composebridge.composeIn
import l1.e_2

/**
 * Process-wide flags and helpers of the start code.
 */
object FeedUtils {
    /**
     * Set once the OceanEngine launch event has been started.
     */
    @JvmField
    @Volatile
    var initialized: Boolean = false

    /**
     * The Shiply SDK's event upload (SdkHelper's timing report).
     */
    @JvmStatic
    fun sendEventRequest(request: app.style.StyleSheet, host: Any?, cfg: Any?) = app.report.SdkReportSender.sendEvent(request.payload)

    /**
     * A list holding just [item].
     */
    @JvmStatic
    fun <T> wrapInList(item: T): List<T> = listOf(item)

    /**
     * The player slots' log line, with the video it concerns when one is known.
     */
    @JvmStatic
    fun logPlayerEvent(message: String, videoId: String?) {
        android.util.Log.d("PlayerCoordinator", if (videoId != null) "$message | videoId=$videoId" else message)
    }

    /**
     * navigation-compose's SaveableStateProvider (private there; ComposeLambda kind 7, its restart,
     * calls it under this name): [content] keeps its saved state under the back-stack entry's id.
     */
    @JvmStatic
    fun ContentContainer(scope: SaveableStateHolder, content: e_2, composer: t_2, changed: Int) {
        callCompiled(
            Class.forName("androidx.navigation.compose.NavBackStackEntryProviderKt"),
            "access\$SaveableStateProvider", scope, content.real, composer, changed
        )
    }

    /**
     * foundation's Box(modifier) in compiled form (app.feed.ScreenLambda names it BadgeKt.Badge;
     * ComposeDispatchLambda kind 0, its restart, calls it under this name).
     */
    @JvmStatic
    fun SelectedBadge(modifier: Modifier, composer: t_2, changed: Int) = composeIn(composer, changed) { Box(modifier) }
}
