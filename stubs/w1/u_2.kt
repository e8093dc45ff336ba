// Stands in for androidx.compose.ui.focus.FocusRequester (R8 name w1.u_2), wrapping a real one
// (real): a(requester) = requester.requestFocus().
package w1

import androidx.compose.ui.focus.FocusRequester

class u_2 {
    @JvmField val real = FocusRequester()

    companion object {
        @JvmStatic
        fun a(requester: u_2) {
            requester.real.requestFocus()
        }
    }
}
