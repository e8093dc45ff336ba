/*
 * Draws a save button in a top-bar row whose click runs a StateUpdateAction. Variant 0 saves the
 * name and any other variant saves the labels.
 */
package app.persona

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController

@Composable
fun RowScope.TopBarContent(
    variant: Int,
    titleState: State<*>,
    navigator: NavHostController,
    viewModel: PersonaViewModel
) {
    when (variant) {
        0 -> {
            // The action is remembered against the view model, the state and the navigator, so the
            // same instance is reused across recompositions until one of them changes.
            val onClick = remember(viewModel, titleState, navigator) {
                StateUpdateAction(0, titleState, navigator, viewModel)
            }
            TextButton(onClick = onClick) { Text("保存") }
        }
        else -> {
            val onClick = remember(viewModel, titleState, navigator) {
                StateUpdateAction(1, titleState, navigator, viewModel)
            }
            TextButton(onClick = onClick) { Text("保存") }
        }
    }
}
