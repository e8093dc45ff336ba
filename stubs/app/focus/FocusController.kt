// Stands in for compose-ui's FocusManager under the renamed names app.focus.FocusMover and
// FocusController: moveFocus(direction, _) = moveFocus(FocusDirection), by its value (3 Left, 4 Right,
// 5 Up, 6 Down, 1 Next, 2 Previous, 7 Enter, 8 Exit).
package app.focus

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

typealias FocusMover = FocusManager

typealias FocusController = FocusManager

@OptIn(ExperimentalComposeUiApi::class)
fun FocusManager.moveFocus(direction: Int, ignored: Boolean): Boolean = moveFocus(
    when (direction) {
        1 -> FocusDirection.Next
        2 -> FocusDirection.Previous
        3 -> FocusDirection.Left
        4 -> FocusDirection.Right
        5 -> FocusDirection.Up
        6 -> FocusDirection.Down
        7 -> FocusDirection.Enter
        else -> FocusDirection.Exit
    }
)
