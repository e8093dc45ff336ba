/*
 * Saves an edited value held in a State into the persona view model's state flow, then pops the
 * navigation back stack. Variant 0 writes the name and every other variant writes the labels, in
 * each case by copying the current view state with that one field replaced.
 */
package app.persona

import androidx.compose.runtime.State
import androidx.navigation.NavHostController

class StateUpdateAction(
    val variant: Int,
    val valueState: State<*>,
    val navigator: NavHostController,
    val viewModel: PersonaViewModel
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val stateFlow = viewModel._stateFlow as kotlinx.coroutines.flow.MutableStateFlow<SelroZaViewState>
        when (variant) {
            0 -> {
                stateFlow.value = stateFlow.value.copy(name = valueState.value as String)
                navigator.popBackStack()
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                stateFlow.value = stateFlow.value.copy(labels = valueState.value as List<String>)
                navigator.popBackStack()
            }
        }
    }
}
