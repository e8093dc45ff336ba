// Stands in for androidx.compose.ui.input.pointer's Modifier.pointerInput(key1, handler) under the
// renamed name input.ModifierHelper: pointerInput = 1.7.6's pointerInput(key1) running the handler.
package input

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import r1.p_2

object ModifierHelper {
    @JvmStatic
    fun pointerInput(modifier: Modifier, key1: Any?, handler: PointerInputEventHandler): p_2 =
        p_2.of(modifier.pointerInput(key1) { with(handler) { invoke() } })
}
