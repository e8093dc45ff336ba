/*
 * An AppCompatEditText that shows EditorContent as plain text with inline @mentions. Each mention
 * is carried by a MentionSpan plus colour, size and bold spans. setContent renders runs into the
 * text, while syncContent reads the spans back into runs, stores them in content and reports them
 * through onContentChanged. Locked mentions, located by getMentionRanges, are passed to
 * ProtectedRangeFilter, keep the cursor out in onSelectionChanged, and resist
 * deleteMentionBeforeCursor. isUpdating and isAdjustingSelection stop programmatic edits and
 * selection moves from re-entering these handlers.
 */
package com.evbevio.selroza.features.descriptioneditor.richtext

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import kotlinx.coroutines.flow.MutableSharedFlow

class RichEditText(
    ctx: Context,
    var style: RichTextEditorConfig,
    val searchFlow: MutableSharedFlow<String>,
    val onQueryChanged: () -> Unit,
    @JvmField val onFocusChanged: () -> Unit,
    val onContentChanged: (EditorContent) -> Unit,
    initialOnEvent: (Boolean) -> Unit,
) : AppCompatEditText(ctx, null) {
    /**
     * Set while setContent or deleteMentionBeforeCursor edits the text. setContent and
     * onSelectionChanged return early while it is true.
     */
    var isUpdating = false
    @JvmField var lastRange: IntRange? = null
    /**
     * Null until the first setFocused call, so that first call always goes through.
     */
    var hasFocus: Boolean? = null
    /**
     * The last EditorContent rendered by setContent or rebuilt by syncContent.
     */
    @JvmField var content: EditorContent? = null

    /** 可变的 onEvent 回调 */
    @JvmField var onEvent: (Boolean) -> Unit = initialOnEvent
    /**
     * Set around the corrective setSelection in onSelectionChanged, so the callback that call
     * triggers does not adjust a second time.
     */
    var isAdjustingSelection = false

    init {
        setTextColor(style.bodyTextColor)
        // 取消系统 AutoSize，使用固定 SP 字号
        setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        setIncludeFontPadding(false)
        // Adds 6 px between lines with a multiplier of 1, on top of the fixed 14 sp size.
        setLineSpacing(6f, 1f)
        setInputType(
            InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_FLAG_MULTI_LINE or
                InputType.TYPE_TEXT_FLAG_CAP_SENTENCES,
        )
        setSingleLine(false)
        setMaxLines(Int.MAX_VALUE)
        setHorizontallyScrolling(false)
        setFocusable(true)
        setFocusableInTouchMode(true)
        setCursorVisible(true)
        setOnTouchListener { _, _ -> false }
        setOnClickListener(RichEditClickListener(this))
        setOnFocusChangeListener(RichEditFocusListener(this))
        setOnEditorActionListener { _, _, _ -> false }
        // setFilters replaces any existing filters. The lambda recomputes locked ranges from the
        // current text each time it runs and yields an empty list when there is no text.
        setFilters(
            arrayOf<InputFilter>(
                ProtectedRangeFilter { getText()?.let { getMentionRanges(it) } ?: emptyList<IntRange>() },
            ),
        )
        addTextChangedListener(MentionTextWatcher(this))
    }

    /**
     * Repeated calls with the same value are ignored. Gaining focus posts requestFocus and
     * showKeyboard to run later and does not call onFocusChanged. Losing focus posts clearFocus
     * but resets lastRange and calls onFocusChanged at once.
     */
    fun setFocused(next: Boolean) {
        if (hasFocus == next) {
            return
        }
        hasFocus = next
        if (next) {
            post {
                requestFocus()
                showKeyboard()
            }
            return
        }
        post { clearFocus() }
        lastRange = null
        onFocusChanged()
    }

    /**
     * The label is "@" plus the name. Every span is EXCLUSIVE_EXCLUSIVE, so text typed at either
     * edge is not absorbed into the mention.
     */
    fun createMentionText(mention: SelroZaRef): SpannableStringBuilder {
        val label = "@${mention.name}"
        val sb = SpannableStringBuilder(label)
        sb.setSpan(MentionSpan(mention), 0, label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        sb.setSpan(
            ForegroundColorSpan(style.mentionTextColor),
            0,
            label.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        // dip=false makes the size raw pixels: 15 × density, truncated by toInt. For example, a
        // density of 3.0 gives 45 px.
        sb.setSpan(
            AbsoluteSizeSpan(
                (15f * context.resources.displayMetrics.density).toInt(),
                false,
            ),
            0,
            label.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        sb.setSpan(
            StyleSpan(android.graphics.Typeface.BOLD),
            0,
            label.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        // A separate span with atSymbolColor covers only index 0, the "@", on top of the
        // label-wide mentionTextColor.
        if (label.isNotEmpty()) {
            sb.setSpan(
                ForegroundColorSpan(style.atSymbolColor),
                0,
                1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
        return sb
    }

    /**
     * Dropped if an update is already in progress. The selection moves to the end of the new text,
     * and content is replaced only after setText.
     */
    fun setContent(nextContent: EditorContent) {
        if (isUpdating) {
            return
        }
        isUpdating = true
        val sb = SpannableStringBuilder()
        nextContent.runs.forEach { run ->
            when (run) {
                is TextSegment -> sb.append(run.text)
                is Mention -> sb.append(createMentionText(run.ref))
            }
        }
        setText(sb)
        getPaint().textScaleX = 1f
        setSelection(getText()?.length ?: 0)
        content = nextContent
        isUpdating = false
    }

    fun showKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }

    fun syncContent(text: Editable) {
        val runs = ArrayList<EditorRun>()
        val spans = text.getSpans(0, text.length, MentionSpan::class.java).sortedWith { left, right ->
            text.getSpanStart(left) - text.getSpanStart(right)
        }
        var cursor = 0
        spans.forEach { span ->
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            // When a span starts at or before the cursor, no text run is added between it and the
            // previous run.
            if (start > cursor) {
                runs.add(TextSegment(text.subSequence(cursor, start).toString()))
            }
            runs.add(Mention(span.mention))
            cursor = end
        }
        if (cursor < text.length) {
            runs.add(TextSegment(text.subSequence(cursor, text.length).toString()))
        }
        val nextContent = EditorContent(runs).normalize()
        content = nextContent
        nextContent.runs.forEachIndexed { index, run ->
            when (run) {
                is TextSegment -> Unit
                is Mention -> Unit
            }
        }
        val mentionSpans = text.getSpans(0, text.length, MentionSpan::class.java)
        mentionSpans.forEach { span ->
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            if (start >= 0 && start < end && end <= text.length) {
                @Suppress("UNUSED_VARIABLE")
                val _mentionText = text.subSequence(start, end).toString()
            }
        }
        onContentChanged(nextContent)
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        // If the base connection is null, no wrapper is created and null is returned.
        val base = super.onCreateInputConnection(outAttrs) ?: return null
        return BackspaceGuardInputConnection(this, base)
    }

    /**
     * Only locked mention ranges matter. Each selection edge that falls after the "@" snaps to the
     * nearer edge, with ties going to the end. For a range of 5..9, positions 6 until 10 are
     * protected: 7 is 2 from 5 and 3 from 10, so it moves to 5, while 8 moves to 10. Position 5,
     * just before the "@", is left alone.
     */
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        if (isAdjustingSelection || isUpdating) {
            return
        }
        val text = getText() ?: return
        val mentionRanges = getMentionRanges(text)
        if (mentionRanges.isEmpty()) {
            return
        }
        var hasAdjustment = false
        var nextSelectionStart = selStart
        var nextSelectionEnd = selEnd
        mentionRanges.forEach { range ->
            val rangeStart = range.first
            val protectedStart = rangeStart + 1
            val protectedEnd = range.last + 1
            if (nextSelectionStart in protectedStart until protectedEnd) {
                val leftDistance = nextSelectionStart - rangeStart
                val rightDistance = protectedEnd - nextSelectionStart
                nextSelectionStart = if (leftDistance < rightDistance) rangeStart else protectedEnd
                hasAdjustment = true
            }
            if (nextSelectionEnd in protectedStart until protectedEnd) {
                val leftDistance = nextSelectionEnd - rangeStart
                val rightDistance = protectedEnd - nextSelectionEnd
                nextSelectionEnd = if (leftDistance < rightDistance) rangeStart else protectedEnd
                hasAdjustment = true
            }
        }
        if (hasAdjustment) {
            isAdjustingSelection = true
            setSelection(
                nextSelectionStart.coerceIn(0, text.length),
                nextSelectionEnd.coerceIn(0, text.length),
            )
            isAdjustingSelection = false
        }
    }

    companion object {
        /** 删除光标前紧邻的提及；位于锁定区间内的提及不删除。 */
        @JvmStatic
        fun deleteMentionBeforeCursor(richEditText: RichEditText): Boolean {
            // Returns false without editing when the selection is a range, the cursor is at 0, or
            // no MentionSpan ends exactly at the cursor.
            val text = richEditText.getText() ?: return false
            val selectionStart = richEditText.getSelectionStart()
            val selectionEnd = richEditText.getSelectionEnd()
            if (selectionStart != selectionEnd || selectionStart <= 0) {
                return false
            }
            val mentionSpan = text.getSpans(0, selectionStart, MentionSpan::class.java).firstOrNull { span ->
                text.getSpanEnd(span) == selectionStart
            } ?: return false
            // A locked mention is kept only when its start lies in a range from getMentionRanges,
            // meaning it is the first locked span of its id. A later duplicate can still be
            // deleted.
            if (mentionSpan.mention.isLocked) {
                val lockedStart = text.getSpanStart(mentionSpan)
                if (getMentionRanges(text).any { lockedStart in it }) {
                    return false
                }
            }
            val start = text.getSpanStart(mentionSpan)
            val end = text.getSpanEnd(mentionSpan)
            // isUpdating covers only the delete. syncContent is then called directly to rebuild
            // content and notify onContentChanged.
            richEditText.isUpdating = true
            text.delete(start, end)
            richEditText.isUpdating = false
            richEditText.syncContent(text)
            return true
        }

        /** 已锁定提及所占的区间，同一 entryId 只取第一个。 */
        fun getMentionRanges(text: Editable): ArrayList<IntRange> {
            // Each range uses until, so a span from 4 to 9 becomes 4..8.
            val ranges = ArrayList<IntRange>()
            val seenIds = LinkedHashSet<Any?>()
            val spans = text.getSpans(0, text.length, MentionSpan::class.java).sortedWith { left, right ->
                text.getSpanStart(left) - text.getSpanStart(right)
            }
            for (span in spans) {
                val mention = span.mention
                // After the first span of an id in start order, any later span with that id is
                // skipped. Two locked spans with the same id at 0 and 10 give only the range
                // starting at 0. Unlocked mentions are never returned.
                if (mention.isLocked && !seenIds.contains(mention.id)) {
                    ranges.add(text.getSpanStart(span) until text.getSpanEnd(span))
                    seenIds.add(span.mention.id)
                }
            }
            return ranges
        }
    }
}
