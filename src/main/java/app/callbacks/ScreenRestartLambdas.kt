package app.callbacks

import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2
import app.remix2.RemixScreens
import com.evbevio.sharedapi.FeedContent
import r1.p_2

/** Restarts RemixScreens.RemixScreen (kind 16) with the arguments it was composed with. */
class ScreenRestartLambdas(
    val remixId: String,
    val remixVideo: FeedContent,
    val initialText: String?,
    val modifier: p_2?,
    val changed: Int,
    val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        RemixScreens.RemixScreen(remixId, remixVideo, initialText, modifier, composer as t_2, u_2.M(this.changed or 1))
        return Unit
    }
}
