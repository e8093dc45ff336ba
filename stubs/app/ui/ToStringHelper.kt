// Stands in for an R8 outline of Compose code (renamed app.ui.ToStringHelper): showInnerTextField
// runs a text field's inner field inside the decoration box and ends the box's node;
// toStringWithBoolean ends a data class's toString: appends the last (Boolean) value and the suffix;
// format is a one-Int data class's toString: prefix, value, suffix.
package app.ui

import androidx.compose.runtime.t_2

object ToStringHelper {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun showInnerTextField(changed: Int, composer: t_2, innerTextField: Function2<*, *, *>, node: Boolean) {
        (innerTextField as Function2<Any?, Any?, Any?>).invoke(composer, changed)
        composer.p(node)
    }

    @JvmStatic
    fun toStringWithBoolean(builder: StringBuilder, value: Boolean, suffix: String): String =
        builder.append(value).append(suffix).toString()

    @JvmStatic
    fun format(value: Int, prefix: String, suffix: String): String = prefix + value + suffix
}
