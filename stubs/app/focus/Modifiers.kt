// Stands in for compose-ui's FocusRequesterModifierKt and FocusChangedModifierKt under the renamed name
// app.focus.Modifiers: focusRequester(modifier, requester) as w1.d_2.j, onFocusChanged(modifier, callback)
// = modifier.onFocusChanged(callback), the FocusState handed on as it is.
package app.focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import r1.p_2
import w1.d_2
import w1.u_2

object Modifiers {
    @JvmStatic
    fun focusRequester(modifier: Modifier, requester: u_2): p_2 = d_2.j(modifier, requester)

    @JvmStatic
    fun onFocusChanged(modifier: Modifier, onFocusChanged: Function1<*, *>): p_2 {
        @Suppress("UNCHECKED_CAST")
        val callback = onFocusChanged as (Any?) -> Any?
        return p_2.of(modifier.onFocusChanged { callback(it) })
    }
}
