// Stands in for the pointer handler of a foundation press-and-tap modifier (renamed
// gestures.PointerHandler): foundation's detectTapGestures, a press reported to the interaction
// source (kept in state until released or cancelled), a tap handed to the latest callback.
package gestures

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PointerHandler(
    private val scope: CoroutineScope,
    private val pressState: MutableState<*>,
    private val source: MutableInteractionSource,
    private val latestCallback: State<*>,
) : PointerInputEventHandler {
    @Suppress("UNCHECKED_CAST")
    override suspend fun PointerInputScope.invoke() {
        val press = pressState as MutableState<PressInteraction.Press?>
        detectTapGestures(
            onPress = { offset ->
                val interaction = PressInteraction.Press(offset)
                press.value = interaction
                scope.launch { source.emit(interaction) }
                val released = tryAwaitRelease()
                press.value = null
                scope.launch {
                    source.emit(if (released) PressInteraction.Release(interaction) else PressInteraction.Cancel(interaction))
                }
            },
            onTap = { offset -> (latestCallback.value as (Offset) -> Any?).invoke(offset) },
        )
    }
}
