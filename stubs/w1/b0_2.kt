// Stands in for androidx.compose.ui.focus.FocusTransactionsKt (R8 name w1.b0_2): V0 = requestFocus(node).
package w1

object b0_2 {
    @JvmStatic
    fun V0(node: FocusTarget): Boolean = node.requestFocus()
}
