// Stands in for androidx.compose.ui.input.nestedscroll's Modifier.nestedScroll under the renamed name
// input.NestedScrolling: attach(modifier, connection, dispatcher) = nestedScroll(connection, dispatcher).
package input

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.nestedscroll.nestedScroll
import r1.p_2

object NestedScrolling {
    @JvmStatic
    fun attach(modifier: Modifier, connection: NestedScrollConnection, dispatcher: NestedScrollDispatcher?): p_2 =
        p_2.of(modifier.nestedScroll(connection, dispatcher))
}
