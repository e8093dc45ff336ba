package app.selroza.service

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import app.callbacks2.ThreeArgCallback
import com.evbevio.selroza.features.descriptioneditor.richtext.RichTextEditorConfig
import kotlinx.coroutines.flow.Flow

/**
 * The description editor: edits the repository's text; typing "@" opens the mention list and
 * calls [onMentionQuery]; each text [commands] sends is inserted at the end.
 */
@Composable
fun RichTextEditorView2(
    repository: MentionRepository,
    isEditingState: MutableState<Boolean>,
    isShowingMentionListState: MutableState<Boolean>,
    commands: () -> Flow<String>,
    onMentionUser: ((String?) -> Unit)?,
    onMentionTopic: ThreeArgCallback?,
    onMentionQuery: (() -> Unit)?,
    config: RichTextEditorConfig,
) {
    var text by remember { mutableStateOf(repository.getValue()) }
    LaunchedEffect(repository) {
        commands().collect { text += it; repository.setValue(text) }
    }
    BasicTextField(
        value = text,
        onValueChange = {
            if (it.length > text.length && it.endsWith("@")) {
                isShowingMentionListState.value = true
                onMentionQuery?.invoke()
            }
            text = it
            repository.setValue(it)
        },
        modifier = Modifier.onFocusChanged { isEditingState.value = it.isFocused },
        textStyle = TextStyle(
            color = if (config.bodyTextColor == -1) Color.White else Color(config.bodyTextColor),
            fontSize = config.bodyFontSizeDp.sp,
        ),
        cursorBrush = SolidColor(if (config.cursorColor == -1) Color.White else Color(config.cursorColor)),
    )
}
