// Stands in for an R8 outline of Compose code (renamed app.ui.ToStringHelper): showInnerTextField
// runs a text field's inner field inside the decoration box and ends the box's node.
package app.ui

import androidx.compose.runtime.t_2

object ToStringHelper {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun showInnerTextField(changed: Int, composer: t_2, innerTextField: Function2<*, *, *>, node: Boolean) {
        (innerTextField as Function2<Any?, Any?, Any?>).invoke(composer, changed)
        composer.p(node)
    }
}
