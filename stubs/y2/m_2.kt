// Stands in for androidx.compose.ui.semantics.SemanticsActions (R8 name y2.m_2): l = SetTextSubstitution.
package y2

import androidx.compose.ui.semantics.SemanticsActions

object m_2 {
    @JvmField
    val l = SemanticsActions.SetTextSubstitution
}
