// Stands in for ui-text's TextFieldValue constructor under the renamed name app.textinput.TextFieldValueData: the
// text, the selection as its packed TextRange (start in the high 32 bits, end in the low) and the composition.
package app.textinput

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

fun TextFieldValueData(text: AnnotatedString, selection: Long, composition: TextRange?): TextFieldValue =
    TextFieldValue(text, TextRange((selection shr 32).toInt(), selection.toInt()), composition)
