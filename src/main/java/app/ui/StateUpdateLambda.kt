package app.ui

import androidx.compose.runtime.z0_2

/** A one-argument callback that stores what it is handed in state (kind 22: the layout callback of ComposeSlotLambda 17). */
class StateUpdateLambda(private val state: z0_2<Any?>, @Suppress("UNUSED_PARAMETER") kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        state.value = value
        return Unit
    }
}
