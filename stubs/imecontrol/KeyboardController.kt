// Stands in for androidx.core.view.SoftwareKeyboardControllerCompat (renamed
// imecontrol.KeyboardController), wrapping the real one: delegate (its implementation: the same
// controller here), show, hide.
package imecontrol

import androidx.core.view.SoftwareKeyboardControllerCompat

class KeyboardController(@JvmField val real: SoftwareKeyboardControllerCompat) {
    val delegate: Any get() = this

    fun show() = real.show()

    fun hide() = real.hide()
}
