// Stands in for compose-ui's OnGloballyPositionedModifierKt under the renamed facade
// modifiers.LayoutModifiers: onPositioned(modifier, callback) = modifier.onGloballyPositioned(callback).
package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import r1.p_2

object LayoutModifiers {
    @JvmStatic
    fun onPositioned(modifier: Modifier, callback: (Any?) -> Any?): p_2 = p_2.of(modifier.onGloballyPositioned { callback(it) })
}
