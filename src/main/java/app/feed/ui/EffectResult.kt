package app.feed.ui

import androidx.compose.runtime.DisposableEffectResult

/**
 * What a DisposableEffect of this package returns when it set nothing up to undo (R8 group of
 * app.feed.ui); [kind] tells which effect made it, and dispose does nothing for any of them.
 */
class EffectResult(@JvmField val kind: Int) : DisposableEffectResult {
    override fun dispose() {
    }
}
