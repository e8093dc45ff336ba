// Stands in for compose-ui's KeyEvent under the renamed names app.input.KeyEventHolder (nativeEvent =
// nativeKeyEvent) and KeyEvents (typeOf = the KeyEventType's value: 1 KeyUp, 2 KeyDown, 0 else).
package app.input

import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type

typealias KeyEventHolder = KeyEvent

val KeyEvent.nativeEvent: android.view.KeyEvent get() = nativeKeyEvent

object KeyEvents {
    @JvmStatic
    fun typeOf(event: android.view.KeyEvent): Int = when (KeyEvent(event).type) {
        KeyEventType.KeyUp -> 1
        KeyEventType.KeyDown -> 2
        else -> 0
    }
}
