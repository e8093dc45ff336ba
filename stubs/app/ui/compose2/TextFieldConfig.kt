// Stands in for foundation's text-field names under the renamed app.ui.compose2 ones, as R8 shrank
// their defaults constructors: KeyboardConfig(keyboardType, imeAction, mask) = KeyboardOptions,
// ActionConfig(unused, onSearch, unused, mask) = KeyboardActions(onSearch), and
// TextFieldComposables.TextField = BasicTextField on a TextFieldValue (cursorBrush from app.graphics.TextSelectionColors).
package app.ui.compose2

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import composebridge.composeIn

class KeyboardConfig(keyboardType: Int, imeAction: Int, mask: Int) {
    /**
     * An int that matches no listed type or action throws NoSuchElementException here, and the
     * mask is never read.
     */
    @JvmField val real = KeyboardOptions(
        keyboardType = listOf(KeyboardType.Text, KeyboardType.Ascii, KeyboardType.Number, KeyboardType.Phone, KeyboardType.Uri, KeyboardType.Email, KeyboardType.Password, KeyboardType.NumberPassword, KeyboardType.Decimal)
            .first { it.hashCode() == keyboardType },
        imeAction = listOf(ImeAction.Default, ImeAction.None, ImeAction.Go, ImeAction.Search, ImeAction.Send, ImeAction.Previous, ImeAction.Next, ImeAction.Done)
            .first { it.hashCode() == imeAction },
    )
}

class ActionConfig(unused: Any?, onSearch: Function1<Any?, Any?>?, unused2: Any?, mask: Int) {
    @JvmField val real = KeyboardActions(onSearch = onSearch?.let { f -> { f(this) } })
}

object TextFieldComposables {
    @JvmStatic
    fun TextField(
        value: TextFieldValue, onValueChange: Function1<Any?, Any?>, modifier: Modifier?, readOnly: Boolean,
        textStyle: app.dispatch2.TextStyle, keyboardOptions: KeyboardConfig, keyboardActions: ActionConfig,
        singleLine: Boolean, maxLines: Int, minLines: Int, visualTransformation: Any?, onTextLayout: Any?,
        cursorBrush: app.graphics.TextSelectionColors, decorationBox: Any?, composer: t_2, changed: Int, changed1: Int,
    ) = composeIn(composer, changed) {
        // maxLines, minLines, visualTransformation, onTextLayout and decorationBox are not passed
        // on, so BasicTextField's defaults apply to them whatever the caller gave, and changed1 is
        // unread.
        BasicTextField(
            value, { onValueChange(it) }, modifier ?: Modifier, readOnly = readOnly, textStyle = textStyle.real,
            keyboardOptions = keyboardOptions.real, keyboardActions = keyboardActions.real, singleLine = singleLine,
            cursorBrush = cursorBrush.brush,
        )
    }
}
