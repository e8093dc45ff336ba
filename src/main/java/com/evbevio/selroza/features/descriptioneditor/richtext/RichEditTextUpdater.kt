package com.evbevio.selroza.features.descriptioneditor.richtext

import android.view.inputmethod.EditorInfo
import androidx.compose.runtime.MutableState

/**
 * Binds the current config, focus state and content to an existing [RichEditText].
 */
internal class RichEditTextUpdater(
    val config: RichTextEditorConfig,
    val onFocusChanged: () -> Unit,
    val editTextState: MutableState<Boolean>,
    val editTextHolder: MutableState<RichEditText?>,
    val contentState: MutableState<EditorContent>,
) : (RichEditText) -> Unit {
    /**
     * Stores the view in editTextHolder and reapplies config, focus callback, keyboard options and
     * focus on each call. Content is reset only when it differs from contentState.
     */
    override fun invoke(editText: RichEditText) {
        editTextHolder.value = editText

        editText.style = config
        editText.onEvent = { focused: Boolean -> editTextState.value = focused }
        editText.imeOptions = EditorInfo.IME_ACTION_NONE or EditorInfo.IME_FLAG_NO_ENTER_ACTION
        editText.setFocused(editTextState.value)

        // Without this check, each update would rewrite the text even when nothing changed.
        if (editText.content != contentState.value) {
                    editText.setContent(contentState.value)
            }
    }
}
