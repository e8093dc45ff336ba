/*
 * Builds a RichEditText from a Context for use as a view factory. It connects the mention search
 * flow and the picker, content and focus state holders to the view's callbacks. It then sets
 * layout, scrolling and keyboard options, and loads the current content and focus from state.
 */
package com.evbevio.selroza.features.descriptioneditor.richtext

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.MutableSharedFlow
import n3.f_2
import app.selroza.service.MentionRepository

internal class RichEditTextFactory(
    val config: RichTextEditorConfig,
    val mentionState: MutableSharedFlow<String>,
    val onFocusChanged: () -> Unit,
    val showMentionPicker: MutableState<Boolean>,
    val mentionRepository: MentionRepository,
    val contentState: MutableState<EditorContent>,
    val mentions: Map<*, *>,
    val editTextState: MutableState<Boolean>,
    val scrollable: f_2?,
) : (Context) -> RichEditText {
    override fun invoke(ctx: Context): RichEditText {
        return RichEditText(
            ctx = ctx,
            style = config,
            searchFlow = mentionState,
            onQueryChanged = { showMentionPicker.value = true },
            onFocusChanged = { showMentionPicker.value = false },
            onContentChanged = { content: EditorContent -> contentState.value = content },
            initialOnEvent = { focused: Boolean -> editTextState.value = focused },
        ).apply {
            setPadding(0, 0, 0, 0)
            layoutParams =
                    ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
            // A vertical scroll bar appears only when a scrollable is passed in.
            isVerticalScrollBarEnabled = scrollable != null
            overScrollMode = View.OVER_SCROLL_IF_CONTENT_SCROLLS
            // No editor action and no Enter action, so the keyboard shows no action button in
            // place of Enter.
            imeOptions = EditorInfo.IME_ACTION_NONE or EditorInfo.IME_FLAG_NO_ENTER_ACTION
            // Seeds the new view from state; its callbacks keep that state current afterwards.
            setContent(contentState.value)
            setFocused(editTextState.value)
        }
    }
}
