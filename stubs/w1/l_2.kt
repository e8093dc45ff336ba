// Stands in for androidx.compose.ui.focus.FocusManager (R8 name w1.l_2); Java names it, so the real
// manager comes wrapped (see o_2); a = clearFocus() with its default (force false).
package w1

interface l_2 : androidx.compose.ui.focus.FocusManager {
    companion object {
        @JvmStatic
        fun a(manager: l_2) = manager.clearFocus()
    }
}
