package androidx.compose.foundation.lazy.layout

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.Player
import app.player.session.PlayerSession

/**
 * What the DisposableEffects of an R8 group return (R8 name b1_2). Kind 9 (VideoAspectEffect):
 * the session's player drops the size listener. Kinds 8 and 16 (app.onboarding.LifecycleObserverEffect):
 * the owner's lifecycle drops the observer. Kinds 0 to 3 are app.ui.ProgressCallback's, whose
 * classes are not in the build; they are not written yet.
 */
class b1_2(@JvmField val owner: Any?, @JvmField val kind: Int, @JvmField val item: Any?) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            8, 16 -> (owner as LifecycleOwner).lifecycle.removeObserver(item as LifecycleObserver)
            else -> (owner as PlayerSession).player.player().removeListener(item as Player.Listener)
        }
    }
}
