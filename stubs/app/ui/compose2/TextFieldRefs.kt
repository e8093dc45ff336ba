// Stands in for foundation's LegacyTextFieldState and HandleState (internal in the library) under
// the renamed names app.ui.compose2.InputFieldState and SelectionMode: mode() = handleState,
// emitter = keyboardController; KeyMatcher.matches(code, event) = the key's nativeKeyCode is code.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.ui.compose2

import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.nativeKeyCode
import androidx.compose.ui.platform.SoftwareKeyboardController

typealias InputFieldState = LegacyTextFieldState

typealias SelectionMode = HandleState

fun LegacyTextFieldState.mode(): HandleState = handleState

val LegacyTextFieldState.emitter: SoftwareKeyboardController? get() = keyboardController

object KeyMatcher {
    @JvmStatic
    fun matches(keyCode: Int, event: android.view.KeyEvent): Boolean = KeyEvent(event).key.nativeKeyCode == keyCode
}
