/*
 * Forwards each event from the source flow into the editor as a mention or text insertion.
 */
package com.evbevio.selroza.features.descriptioneditor.richtext

import androidx.compose.runtime.MutableState
import app.home.ui.MappingFlow
import kotlinx.coroutines.flow.collectLatest

class EditorUpdateLoop(
    private val source: MappingFlow,
    private val editorRef: MutableState<RichEditText?>,
    private val entries: MutableMap<String, MentionEntity>,
) {
    suspend fun run() {
        // The editor is read once; if it is null, nothing is collected.
        val editor = editorRef.value ?: return
        // collectLatest cancels an unfinished insert when a newer event arrives.
        source.collectLatest { event ->
            MentionInsertCoroutine.insert(editor, entries, event as RichTextElement)
        }
    }
}
