package sheet

import androidx.compose.runtime.DisposableEffectResult
import player.PlaybackBridge

/**
 * What CropLambda 22/23 hand back to their DisposableEffect: leaving the composition takes the
 * installed callback off the bridge again ([kind] 0 the event callback, 1 the sheet's).
 */
class BridgeDisposer(@JvmField val bridge: PlaybackBridge?, @JvmField val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        bridge?.callback = null
    }
}
