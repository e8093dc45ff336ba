package app.ui

import android.app.Dialog
import androidx.compose.runtime.DisposableEffectResult
import app.comment2.CommentInputViewModel

/**
 * What the DisposableEffects of SwitchLambda return (R8 group of app.ui), by [kind]: 0 dismisses the
 * sheet's dialog, 6 resets the comment input; 1, 3 and 4 hold library state (a lazy item's content,
 * a pinned item, a sheet state) that the real effects release themselves.
 */
class TaggedHolder(@JvmField val kind: Int, @JvmField val first: Any?) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            0 -> (first as Dialog).dismiss()
            6 -> (first as CommentInputViewModel).reset()
        }
    }
}
