package progress

import androidx.compose.runtime.MutableState
import app.callbacks2.OneArgCallback

/**
 * Page callbacks by [kind] over a captured owner and state. Kind 25 is the concept pager's onPageChanged
 * (ContentLambda kind 3, owner = its drag.DragState): the page the pager settled on becomes the screen's
 * current index, [state].
 */
class ProgressAnimLambda(@JvmField val owner: Any?, @JvmField val kind: Int, @JvmField val state: MutableState<Any?>) : OneArgCallback {
    override fun invoke(arg1: Any?): Any? {
        state.value = arg1
        return Unit
    }
}
