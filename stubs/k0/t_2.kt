// Stands in for androidx.compose.foundation.text.ClickableTextKt (R8 name k0.t_2): c =
// ClickableText(text, modifier, style, softWrap, overflow, maxLines, onTextLayout, onClick) in its
// compiled form, with the caller's flags and defaults mask. R8 merged foundation's ceilToIntPx in as n.
package k0

import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import app.dispatch2.TextStyle
import composebridge.callCompiled

object t_2 {
    @JvmStatic
    fun c(
        text: AnnotatedString, modifier: Modifier?, style: TextStyle?, softWrap: Boolean, overflow: Int, maxLines: Int,
        onTextLayout: ((Any?) -> Unit)?, onClick: (Any?) -> Unit, composer: androidx.compose.runtime.t_2, changed: Int, defaults: Int,
    ) {
        callCompiled(
            Class.forName("androidx.compose.foundation.text.ClickableTextKt"), "ClickableText-4YKlhWE", text, modifier, style?.real,
            softWrap, overflow, maxLines, onTextLayout, onClick, composer, changed, defaults,
        )
    }

    /** The legacy text field's end of its input session (R8 merged here); plain. */
    @JvmStatic
    fun o(@Suppress("UNUSED_PARAMETER") state: Any?) {}

    @JvmStatic
    fun n(value: Float): Int = kotlin.math.ceil(value).toInt()
}
