/*
 * Applies editor elements and loads stored mentions. insert either types text at the cursor or
 * swaps the pending "@" range or the current selection for a mention followed by a space, then
 * syncs the editor content. sync fills the entry map from the repository and parses its
 * description into the editor state.
 */
package com.evbevio.selroza.features.descriptioneditor.richtext

import androidx.compose.runtime.MutableState
import app.selroza.service.MentionRepository

class MentionInsertCoroutine {
    companion object {
        suspend fun insert(editor: RichEditText, entries: MutableMap<String, MentionEntity>, element: RichTextElement) {
            when (element) {
                is InsertText -> {
                    val text = element.text
                    val e = editor.text ?: return
                    var start = editor.selectionStart
                    // A negative selection start is treated as the start of the text.
                    if (start < 0) {
                        start = 0
                    }
                    // isUpdating is true only while the Editable is changed directly here.
                    editor.isUpdating = true
                    e.insert(start, text)
                    editor.isUpdating = false

                    // A typed "@" records its one-character range as the text to replace later,
                    // and starts a search with an empty query.
                    if (text == "@") {
                        editor.lastRange = start until start + 1
                        editor.onQueryChanged()
                        editor.searchFlow.tryEmit("")
                    }
                    editor.syncContent(e)
                }

                is InsertMention -> {
                    val entity = element.entity
                    // A mention stays locked if either the stored or the incoming entity is
                    // locked; the other fields come from the incoming one.
                    val storedEntity = entries[entity.id]?.let {
                        entity.copy(isLocked = it.isLocked || entity.isLocked)
                    } ?: entity
                    entries[storedEntity.id] = storedEntity

                    val type = if (storedEntity.isUser) MentionType.USER else MentionType.CONCEPT
                    val mentionText = editor.createMentionText(
                        SelroZaRef(type, storedEntity.id, storedEntity.name, storedEntity.isLocked)
                    )

                    val e = editor.text ?: return

                    var replaceRange = editor.lastRange
                    // With no pending "@" range, the selection is used with its ends put in order,
                    // so a reversed selection from 8 to 5 gives 5 until 8.
                    if (replaceRange == null) {
                        val s1 = editor.selectionStart
                        val e1 = editor.selectionEnd
                        val s2 = editor.selectionStart
                        val s = if (e1 < s1) e1 else s1
                        val eEnd = if (e1 < s2) s2 else e1
                        replaceRange = s until eEnd
                    }

                    val start = replaceRange.start
                    // An empty range inserts at start without removing text; otherwise [start,
                    // last + 1) is replaced.
                    val endIndex = if (replaceRange.isEmpty()) start else replaceRange.last + 1

                    editor.isUpdating = true
                    e.replace(start, endIndex, mentionText)
                    e.insert(start + mentionText.length, " ")
                    editor.isUpdating = false

                    // The pending range is cleared so the next mention uses the selection again.
                    editor.lastRange = null
                    editor.onFocusChanged()
                    editor.syncContent(e)
                }
            }
        }

        suspend fun sync(repository: MentionRepository, entries: MutableMap<String, MentionEntity>, state: MutableState<EditorContent>) {
            val content = repository.getValue()
            // Users are stored after concepts, so a user sharing an id with a concept replaces it.
            content.relatedConcepts.forEach { entries[it.id] = it }
            content.relatedUsers.forEach { entries[it.id] = it }
            state.value = parseDescription(content)
        }
    }
}
