// Stands in for an R8 lambda group of compose-ui (R8 name d2.j0_2; internal, so plain): kind picks
// the body, b is the captured holder. Kind 1 (built from a view) is InputMethodManagerImpl's lazy
// InputMethodManager of the view's context.
package d2

import android.content.Context
import android.view.View

class j0_2(@JvmField val kind: Int, @JvmField val b: x1.c_2?, private val view: View? = null) : () -> Any? {
    constructor(kind: Int, view: View) : this(kind, null, view)

    override fun invoke(): Any? = when (kind) {
        1 -> view!!.context.getSystemService(Context.INPUT_METHOD_SERVICE)
        else -> throw IllegalStateException("kind $kind")
    }
}
