// Stands in for compose ui's InputMethodManagerImpl (renamed keyboard.InputMethodBridge; internal
// there, so plain): its view, the lazily got InputMethodManager and its keyboard controller.
package keyboard

import android.view.View
import android.view.inputmethod.InputMethodManager
import imecontrol.KeyboardController

class InputMethodBridge(@JvmField val view: Any?) {
    @JvmField
    val inputMethodManager: Any = lazy(LazyThreadSafetyMode.NONE) {
        (view as View).context.getSystemService("input_method") as InputMethodManager
    }

    @JvmField
    val controller: Any = KeyboardController(androidx.core.view.SoftwareKeyboardControllerCompat(view as View))
}
