package app.remix2

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.graphics.Color

/** The remix prompt field's value change: the typed text replaces the input's description. */
class ComposeCallback(val state: RemixPageViewModel) : (String) -> Unit {
    override fun invoke(text: String) {
        state.inputState.value = state.inputState.value.copy(description = text)
    }
}

/** The remix prompt field's keyboard action: Done closes the keyboard. */
class InputActionHandler(val state: RemixPageViewModel) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        scope.defaultKeyboardAction(ImeAction.Done)
    }
}

/** The remix prompt's mentions: each "@name" word is drawn in the accent colour. */
class MentionType : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val styled = buildAnnotatedString {
            append(text)
            Regex("@\\S+").findAll(text.text).forEach { addStyle(SpanStyle(color = Color(0xFFB5FF00)), it.range.first, it.range.last + 1) }
        }
        return TransformedText(styled, OffsetMapping.Identity)
    }
}
