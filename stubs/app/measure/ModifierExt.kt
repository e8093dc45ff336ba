// Stands in for compose-ui's OnRemeasuredModifierKt under the renamed name app.measure.ModifierExt:
// onSizeChanged(modifier, callback) = modifier.onSizeChanged(callback), the IntSize handed on boxed.
package app.measure

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import r1.p_2

object ModifierExt {
    @JvmStatic
    fun onSizeChanged(modifier: Modifier, onSizeChanged: Function1<*, *>): p_2 {
        @Suppress("UNCHECKED_CAST")
        val callback = onSizeChanged as (Any?) -> Any?
        return p_2.of(modifier.onSizeChanged { callback(it) })
    }
}
