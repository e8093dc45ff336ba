/*
 * Returns a DisposableCallback built from source, listener and tag. kind 0 returns it with no
 * other action. Any other kind first pauses source and then returns variant 1.
 */
package app.onboarding

import androidx.compose.runtime.j0_2
import app.player.session.PlayerCoordinator
import app.player.session.PlayerSession

class ResourceDisposableEffect(
    val source: PlayerSession?,
    val listener: PlayerCoordinator,
    val tag: String,
    val kind: Int
) : (j0_2) -> Any {

    override fun invoke(`$this$DisposableEffect`: j0_2): Any {
        return when (kind) {
            0 -> {
                return DisposableCallback(source, listener, tag, 0)
            }
            else -> {
                val source = this.source
                // The safe call skips pause2() when source is null. A null source still reaches
                // DisposableCallback.
                source?.pause2()
                return DisposableCallback(source, listener, tag, 1)
            }
        }
    }
}
