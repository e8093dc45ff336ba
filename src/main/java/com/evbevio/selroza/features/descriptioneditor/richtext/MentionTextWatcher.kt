/*
 * Tracks @-mentions while the user types in a RichEditText. beforeTextChanged records where each
 * edit starts and how much it replaced. afterTextChanged then uses that record and the editor's
 * lastRange to grow or drop the active mention, to emit the text after '@' as a search query, and
 * to open a new mention when a single '@' is typed. Every edit that is not skipped ends in
 * syncContent.
 */
package com.evbevio.selroza.features.descriptioneditor.richtext

import android.text.Editable
import android.text.TextWatcher

class MentionTextWatcher(private val editText: RichEditText) : TextWatcher {
    /**
     * These hold the edit from beforeTextChanged, which runs before afterTextChanged for the same
     * change.
     */
    private var changeStart = 0
    private var changeBefore = 0
    private var changeCount = 0
    override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        changeStart = start
        changeBefore = before
        changeCount = count
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) { }

    override fun afterTextChanged(s: Editable?) {
        // Skips edits the editor makes itself, so they start no search and are not passed to
        // syncContent.
        if (editText.isUpdating) {
            return
        }
        s ?: return

        val range = editText.lastRange
        if (range != null) {
            val start = range.first
            if (start in 0..<s.length && s.subSequence(start, start + 1).toString() == "@") {
                // Extend the active mention up to the next blank, line break or '@'.
                val end = editText.selectionStart.coerceAtLeast(0).coerceAtMost(s.length)
                var next = end
                while (next < s.length) {
                    val c = s.subSequence(next, next + 1).toString()
                    if (c.isBlank() || c == "\n" || c == "@") {
                        break
                    }
                    next += 1
                }
                // With "hi @bob" and the cursor at 7, start is 3 and next stops at 7, so the
                // keyword is 3 until 7 and the query is "bob".
                val keyword = start until next
                editText.lastRange = keyword
                val keywordStart = keyword.first + 1
                val keywordEnd = (keyword.last + 1).coerceAtMost(s.length)
                // If the cursor sits before the '@', the keyword range is empty, keywordStart
                // passes keywordEnd, and the query is "".
                val query =
                    if (keywordStart >= 0 && keywordStart <= keywordEnd && keywordEnd <= s.length) {
                        s.subSequence(keywordStart, keywordEnd).toString()
                    } else {
                        ""
                    }
                // tryEmit does not suspend; if the flow cannot take the value now, the query is
                // dropped.
                editText.searchFlow.tryEmit(query)
            } else {
                // The '@' at the range start is gone, so the mention ends and the picker callback
                // runs.
                editText.lastRange = null
                editText.onFocusChanged()
            }
        }

        // A single '@' was just typed: start a new mention.
        if (changeBefore == 0 && changeCount == 1) {
            val newText = s.subSequence(changeStart, (changeStart + changeCount).coerceAtMost(s.length)).toString()
            if (newText == "@") {
                // The range covers only the '@'; later edits grow it through the branch above.
                editText.lastRange = changeStart until changeStart + 1
                editText.onQueryChanged()
                editText.searchFlow.tryEmit("")
            }
        }

        editText.syncContent(s)
    }
}
