// Stands in for androidx.compose.runtime.State.getValue (R8-outlined under the renamed name
// state.StateHelpers.stateOf).
package state

import androidx.compose.runtime.State

object StateHelpers {
    @JvmStatic
    fun stateOf(state: State<*>): Any? = state.value
}
