// Stands in for compose-foundation's internal InputMethodManagerImpl (renamed stylus.StylusInputHost): the
// text field's view and the system InputMethodManager it starts stylus handwriting on (FlowEmitter 18).
package stylus

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class StylusInputHost(@JvmField val view: View) {
    private val imm by lazy(LazyThreadSafetyMode.NONE) {
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    fun inputMethodManager(): InputMethodManager = imm
}
