/*
 * Acts as a single click or keyboard-action callback whose behaviour is fixed by the constructor
 * that built it. The first public constructor sets mode 0, which maps a tap offset through the
 * current text layout to "mention" or "expand" annotations and calls the matching callback. The
 * second sets mode 1, which on a keyboard action launches a SuspendTask with the view model,
 * label, view, focus manager and expanded state. Each constructor supplies only the fields its own
 * mode reads.
 */
package com.evbevio.selroza.features.descriptioneditor.richtext

import android.view.View
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.CoroutineScope
import app.remix.RemixComposerViewModel
import app.remix.SuspendTask

/**
 * 根据传入的模式（0 时点语义 / 1 键盘动作）执行对应分支。
 */
internal class KeyboardActionHandler private constructor(
    private val mode: Int,
    private val collapsible: Boolean,
    private val expandedState: MutableState<*>,
    private val onExpand: (() -> Unit)?,
    private val onMention: ((SelroZaRef) -> Unit)?,
    private val onExpandedChanged: ((Boolean) -> Unit)?,
    private val onAction: (() -> Unit)?,
    private val view: View?,
    private val expandedFlag: MutableState<Boolean>?,
    private val scope: CoroutineScope? = null,
    private val viewModel: RemixComposerViewModel? = null,
    private val label: String? = null,
    private val textState: MutableState<AnnotatedString>? = null,
    private val focusManager: w1.l_2? = null,
) : (Any?) -> Unit {

    /**
     * Mode 0 constructor: expandedState holds the text layout result, and textState holds the
     * annotated text tapped against.
     */
    constructor(
        onMention: (SelroZaRef) -> Unit,
        onExpand: (() -> Unit)?,
        onExpandedChanged: ((Boolean) -> Unit)?,
        collapsible: Boolean,
        onAction: (() -> Unit)?,
        expandedState: MutableState<TextLayoutResult?>,
        textState: MutableState<AnnotatedString>,
        expandedFlag: MutableState<Boolean>,
    ) : this(
        mode = 0,
        collapsible = collapsible,
        expandedState = expandedState,
        onExpand = onExpand,
        onMention = onMention,
        onExpandedChanged = onExpandedChanged,
        onAction = onAction,
        view = null,
        expandedFlag = expandedFlag,
        textState = textState,
    )

    /**
     * Mode 1 constructor: expandedState is later cast to a Boolean state for SuspendTask.
     */
    constructor(
        collapsible: Boolean,
        scope: CoroutineScope,
        viewModel: RemixComposerViewModel,
        label: String,
        view: View,
        focusManager: w1.l_2,
        expandedState: MutableState<*>,
        onExpand: (() -> Unit)?,
    ) : this(
        mode = 1,
        collapsible = collapsible,
        expandedState = expandedState,
        onExpand = onExpand,
        onMention = null,
        onExpandedChanged = null,
        onAction = null,
        view = view,
        expandedFlag = null,
        scope = scope,
        viewModel = viewModel,
        label = label,
        focusManager = focusManager,
    )

    /**
     * The event must match the mode: an Offset for mode 0, a KeyboardActionScope otherwise; a
     * wrong type throws on the cast.
     */
    override fun invoke(event: Any?) {
        when (mode) {
            0 -> handleOffset(event as Offset)
            else -> handleKeyboard(event as KeyboardActionScope)
        }
    }

    private fun handleOffset(event: Offset) {
        // Taps that arrive before any layout exists are ignored.
        val layout = expandedState.value as TextLayoutResult? ?: return
        val offset = layout.getOffsetForPosition(event)

        // The mode 0 constructor always sets textState, so the non-null assertion holds in this
        // mode.
        val m = textState!!.value.getStringAnnotations("mention", offset, offset).firstOrNull()
        val e = textState.value.getStringAnnotations("expand", offset, offset).firstOrNull()

        // A mention annotation takes precedence over an expand annotation at the same offset.
        if (m != null) {
            var mentionRef: SelroZaRef? = null
            val item = m.item
            if (item.startsWith("video3-mention://")) {
                // Only the part after the first "?" is parsed, so an item without a query yields
                // no reference.
                val query = item.substringAfter("video3-mention://").substringAfter("?", "")
                val params = query.split("&")
                val map = HashMap<String, String>()
                for (p in params) {
                    val idx = p.indexOf("=")
                    // Pairs without "=" or with an empty key are skipped, and a repeated key keeps
                    // its last value.
                    if (idx > 0) {
                        val k = p.substring(0, idx)
                        val v = p.substring(idx + 1)
                        map[k] = v
                    }
                }
                val type = map["type"]
                val id = map["id"]
                val name = map["name"]?.let {
                    URLDecoder.decode(it, StandardCharsets.UTF_8.toString())
                }
                if (type != null && id != null && name != null) {
                    val mentionType = if (type == "user") MentionType.USER else MentionType.CONCEPT
                    mentionRef = SelroZaRef(mentionType, id, name, false)
                }
            }
            mentionRef?.let { ref -> onMention?.invoke(ref) }
        } else if (e != null) {
            var action: String? = null
            val item = e.item
            if (item.startsWith("video3-expand://")) {
                action = item.substringAfter("video3-expand://")
            }
            // When onExpand is given it replaces the local flag update; otherwise the flag is set
            // and reported only on its first change to true.
            if (action == "expand") {
                if (onExpand != null) {
                    onExpand.invoke()
                } else if (!expandedFlag!!.value) {
                    expandedFlag.value = true
                    onExpandedChanged?.invoke(true)
                }
            } else if (action == "collapse") {
                // Collapse is applied only when the handler is not collapsible and the text is
                // currently expanded.
                if (!collapsible && expandedFlag!!.value) {
                    expandedFlag.value = false
                    onExpandedChanged?.invoke(false)
                }
            }
        } else {
            // A tap outside all annotations falls through to the general action.
            onAction?.invoke()
        }
    }

    private fun handleKeyboard(action: KeyboardActionScope) {
        // Nothing happens unless the handler is collapsible and a scope was supplied, as the mode
        // 1 constructor does.
        if (collapsible) {
            @Suppress("UNCHECKED_CAST")
            if (scope != null) lk.d0_2.x(scope, null, SuspendTask(viewModel!!, label!!, view!!, focusManager!!, expandedState as MutableState<Boolean>, onExpand, null), 3)
        }
    }
}
