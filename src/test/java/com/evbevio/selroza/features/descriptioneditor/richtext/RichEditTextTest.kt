/*
 * Builds the description editor through RichEditTextFactory, with state the test keeps and checks:
 * queries for "@" searches, listShown for the mention list, content for the editor's runs and
 * entries for inserted mentions. Text is typed by appending, and mentions go in through
 * MentionInsertCoroutine.insert. Deletions are sent through the view's InputConnection, as a
 * keyboard sends them. content becomes a description through toDescription(entries) and returns
 * through parseDescription.
 */
package com.evbevio.selroza.features.descriptioneditor.richtext

import android.text.Spanned
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import androidx.compose.runtime.mutableStateOf
import app.selroza.service.MentionRepository
import app.selroza.service.toDescription
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The publish page's description editor as RichEditTextFactory makes it: "@" queries, mentions inserted and kept whole. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class RichEditTextTest {
    /**
     * replay 1 with DROP_OLDEST never suspends the sender, and replayCache holds only the latest
     * query.
     */
    private val queries = MutableSharedFlow<String>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val listShown = mutableStateOf(false)
    private val content = mutableStateOf(EditorContent(ArrayList<Any?>()))
    private val entries = LinkedHashMap<String, MentionEntity>()

    private fun editor(): RichEditText {
        val repository = MentionRepository({ it as DescriptionEntity }, mutableStateOf(DescriptionEntity("", emptyList(), emptyList())), { it })
        return RichEditTextFactory(
            RichTextEditorConfig(-1, -1, -1, -1), queries, {}, listShown, repository, content, entries, mutableStateOf(false), null,
        ).invoke(RuntimeEnvironment.getApplication())
    }

    /**
     * Sends a key-down of DEL only; the editor's own handling decides how much is removed.
     */
    private fun backspace(editor: RichEditText) {
        val connection = editor.onCreateInputConnection(EditorInfo())!!
        connection.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
    }

    @Test
    fun typedAtOpensTheListAndTheMentionIsDeletedWhole() = runBlocking {
        val editor = editor()
        editor.text!!.append("看 ")
        editor.text!!.append("@")
        assertTrue(listShown.value)
        // Nothing follows the "@" yet, so the query is empty.
        assertEquals("", queries.replayCache.single())

        // The mention replaces the "@" and adds a trailing space, giving "看 @橘猫 ".
        MentionInsertCoroutine.insert(editor, entries, InsertMention(MentionEntity("c1", "橘猫", false)))

        assertEquals("看 @橘猫 ", editor.text.toString())
        assertFalse(listShown.value)
        val description = content.value.toDescription(entries)
        // The third MentionEntity argument picks the markup: false gives concept_ here and true
        // gives user_ below.
        assertEquals("看 @{concept_c1} ", description.description)
        assertEquals(listOf("c1"), description.relatedConcepts.map { it.id })
        // Parsing the description back must give the same content.
        assertEquals(content.value, parseDescription(description))

        // 看 and a space take indices 0–1 and the mention 2–4, so caret 5 sits just after the
        // mention. Backspace removes all three characters, leaving the two spaces.
        editor.setSelection(5)
        backspace(editor)
        assertEquals("看  ", editor.text.toString())
        assertEquals(0, editor.text!!.getSpans(0, editor.text!!.length, MentionSpan::class.java).size)
        assertEquals("看  ", content.value.toDescription(entries).description)
    }

    @Test
    fun aLockedMentionStaysOnBackspace() = runBlocking {
        val editor = editor()
        // The locked mention takes indices 0–2 and is followed by a space, so caret 3 is at its
        // end.
        MentionInsertCoroutine.insert(editor, entries, InsertMention(MentionEntity("u7", "阿七", true, isLocked = true)))
        editor.setSelection(3)
        backspace(editor)
        assertEquals("@阿七 ", editor.text.toString())
        assertEquals("@{user_u7} ", content.value.toDescription(entries).description)
        // The caret never rests inside a locked mention: 2 moves to its end.
        editor.setSelection(2)
        assertEquals(3, editor.selectionStart)
    }

    @Test
    fun aMentionReplacesASelectionMadeBackwards() = runBlocking {
        val editor = editor()
        editor.text!!.append("看这只猫")
        // Selected from the end back: the anchor (selectionStart) lies after selectionEnd.
        editor.setSelection(4, 2)
        // The mention replaces indices 2–4 whatever the selection's direction.
        MentionInsertCoroutine.insert(editor, entries, InsertMention(MentionEntity("c1", "橘猫", false)))
        assertEquals("看这@橘猫 ", editor.text.toString())
        assertEquals("看这@{concept_c1} ", content.value.toDescription(entries).description)
    }

    @Test
    fun parseDescriptionKeepsUnknownAndUnclosedMarkup() {
        val cat = MentionEntity("c1", "橘猫", false)
        // Only c1 is known. concept_x has no entity, so it stays as text, and the unclosed
        // "@{user_c1" stays literal too. Both merge with b and c into one segment.
        val parsed = parseDescription(DescriptionEntity("a@{concept_c1}b@{concept_x}c@{user_c1", listOf(cat), emptyList()))
        assertEquals(
            listOf(TextSegment("a"), Mention(SelroZaRef(MentionType.CONCEPT, "c1", "橘猫", false)), TextSegment("b@{concept_x}c@{user_c1")),
            parsed.runs,
        )
    }
}
