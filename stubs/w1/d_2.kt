// Stands in for androidx.compose.ui.focus.FocusRequesterModifierKt (R8 name w1.d_2):
// j = focusRequester(requester), the real requester the u_2 wraps.
package w1

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import r1.p_2

object d_2 {
    @JvmStatic
    fun j(modifier: Modifier, requester: u_2): p_2 = p_2.of(modifier.focusRequester(requester.real))
}
