// Stands in for androidx.compose.ui.semantics.SemanticsModifierKt (R8 name y2.p_2): a(modifier,
// mergeDescendants, properties) = semantics.
package y2

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import r1.p_2 as ModifierRef

object p_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Modifier, mergeDescendants: Boolean, properties: Any): ModifierRef =
        ModifierRef.of(modifier.semantics(mergeDescendants, properties as SemanticsPropertyReceiver.() -> Unit))
}
