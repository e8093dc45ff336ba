// Stands in for androidx.compose.ui.focus.FocusOwnerImpl (R8 name w1.o_2; internal there), the
// FocusManager that LocalFocusManager gives: of wraps it (null stays null); b = clearFocus(force).
package w1

import androidx.compose.ui.focus.FocusManager

class o_2 private constructor(private val real: FocusManager) : l_2, FocusManager by real {
    fun b(force: Boolean) = real.clearFocus(force)

    companion object {
        @JvmStatic
        fun of(manager: Any?): l_2? = if (manager == null || manager is l_2) manager as l_2? else o_2(manager as FocusManager)
    }
}
