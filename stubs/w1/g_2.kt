// Stands in for androidx.compose.ui.focus.FocusEventModifierNode (R8 name w1.g_2; plain, as its
// callers hand it the plain w1.z_2): r = onFocusEvent(state).
package w1

interface g_2 {
    fun r(state: z_2)
}
