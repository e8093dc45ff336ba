// Stands in for androidx.compose.ui.semantics.AccessibilityAction (R8 name y2.a_2), wrapping the
// real one: b = its action.
package y2

import androidx.compose.ui.semantics.AccessibilityAction

class a_2(real: AccessibilityAction<*>) {
    @JvmField
    val b: Function<*>? = real.action
}
