// Stands in for androidx.compose.foundation.text.BasicTextFieldKt (R8 name k0.i_2): b =
// BasicTextField(value: String, ...) in its compiled form as R8 shrank it (one of enabled/readOnly
// gone; the flags and the mask count the original 16 parameters, and both are defaults there).
package k0

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import app.dispatch2.TextStyle
import composebridge.callCompiled

object i_2 {
    @JvmStatic
    fun b(
        value: String, onValueChange: (Any?) -> Unit, modifier: Modifier?, readOnly: Boolean, style: TextStyle?,
        keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?, singleLine: Boolean, maxLines: Int, minLines: Int,
        visualTransformation: Any?, onTextLayout: Any?, interactionSource: Any?, cursorBrush: Brush?, decorationBox: Any?,
        composer: t_2, changed: Int, changed1: Int, defaults: Int,
    ) {
        callCompiled(
            Class.forName("androidx.compose.foundation.text.BasicTextFieldKt"), "BasicTextField", value, onValueChange, modifier,
            true, readOnly, style?.real, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, visualTransformation,
            onTextLayout, interactionSource, cursorBrush, decorationBox, composer, changed, changed1, defaults,
        )
    }
}
