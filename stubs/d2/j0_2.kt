// Stands in for an R8 lambda group of compose-ui (R8 name d2.j0_2; internal, so plain): kind picks
// the body, b is the captured holder. Kind 1 (built from a view) is InputMethodManagerImpl's lazy
// InputMethodManager of the view's context. Kind 14 (built from an enter/exit transition) is
// AnimatedVisibility's exitFinished: both the current and the target state are PostExit.
package d2

import android.content.Context
import android.view.View
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.Transition

class j0_2(@JvmField val kind: Int, @JvmField val b: x1.c_2?, private val view: View? = null) : () -> Any? {
    constructor(kind: Int, view: View) : this(kind, null, view)

    private var transition: Transition<*>? = null

    constructor(kind: Int, transition: Transition<*>) : this(kind, null, null) {
        this.transition = transition
    }

    override fun invoke(): Any? = when (kind) {
        14 -> transition!!.currentState == EnterExitState.PostExit && transition!!.targetState == EnterExitState.PostExit
        1 -> view!!.context.getSystemService(Context.INPUT_METHOD_SERVICE)
        else -> throw IllegalStateException("kind $kind")
    }
}
