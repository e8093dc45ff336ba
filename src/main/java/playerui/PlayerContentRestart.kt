package playerui

import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2
import app.factory.ComposeHelpers
import app.player.session.PlayerSession
import display.ResizeMode

/**
 * The restart lambda of ComposeHelpers.PlayerSessionContent: runs it again with the same arguments,
 * the caller's changed flags (bit 1 forced) and the same defaults mask.
 */
class PlayerContentRestart(
    @JvmField val modifier: r1.p_2?,
    @JvmField val session: PlayerSession,
    @JvmField val isInPictureInPictureMode: Boolean,
    @JvmField val resizeMode: ResizeMode,
    @JvmField val changed: Int,
    @JvmField val defaultsMask: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        ComposeHelpers.PlayerSessionContent(modifier, session, isInPictureInPictureMode, resizeMode, composer as t_2, u_2.M(changed or 1), defaultsMask)
        return Unit
    }
}
