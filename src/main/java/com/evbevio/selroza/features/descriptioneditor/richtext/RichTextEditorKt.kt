/*
 * Turns a description entity into read-only, styled Compose text that has tappable mentions,
 * optional truncation to a line limit, expand and collapse actions and an optional suffix.
 * parseDescription splits the raw string into plain and mention runs. DescriptionBody styles those
 * runs into an AnnotatedString where each mention label carries a "mention" annotation holding a
 * link URI. A LaunchedEffect then measures that string with the text measurer and writes the
 * version to show into displayedText, trimmed with an ellipsis and expand label, or followed by
 * the collapse label from concatSpans. Shared state connects the steps: onSizeChanged supplies the
 * width the effect waits for, onTextLayout stores the layout that chip drawing and tap hit-testing
 * use, and taps flip the saved isExpanded flag that restarts the effect.
 */
package com.evbevio.selroza.features.descriptioneditor.richtext

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import app.concept.ui.scaledSp

/**
 * Appends the collapse action to [mentionStyle], separated by a space when the text is not empty.
 */
fun concatSpans(
    mentionStyle: AnnotatedString,
    plainStyle: Tokens
): AnnotatedString = buildAnnotatedString {
    // Used for the expanded state: the full text, then the collapse label. The label's own text
    // starts with a space, so "hi" gives "hi", the added space and then the label. Empty text gets
    // only the label.
    append(mentionStyle)
    if (!mentionStyle.text.isEmpty()) {
        append(" ")
    }
    append(plainStyle.collapse)
}

/**
 * Read-only rich text body: renders the description with styled mentions, optional
 * truncation to [maxLines] with expand / collapse actions and an optional suffix text.
 */
@Composable
fun DescriptionBody(
    descriptionEntity: DescriptionEntity,
    maxLines: Int?,
    maxExpandedHeight: Dp? = null,
    initiallyExpanded: Boolean = false,
    onMentionTap: (String) -> Unit,
    onMentionLongPress: ((String) -> Unit)? = null,
    onTextClick: (() -> Unit)? = null,
    expandable: Boolean = false,
    bodyTextColor: Color = Color.White,
    mentionTextColor: Color = Color.White,
    mentionBackgroundColor: Color? = null,
    suffixText: String? = null,
    suffixColor: Color? = null,
    suffixFontSize: Float? = null,
    onExpand: (() -> Unit)? = null,
    onCollapse: (() -> Unit)? = null,
    fontSize: Float? = null,
    mentionFontSize: Float? = null,
    lineSpacing: Float? = null
) {
    // A limit of zero or less counts as no limit, so the effect never truncates and BasicText gets
    // Int.MAX_VALUE lines.
    val effectiveMaxLines = if (maxLines != null && maxLines > 0) maxLines else null
    val textMeasurer = rememberTextMeasurer()

    val bodyFontSize = fontSize?.let { scaledSp(it) } ?: scaledSp(14f)
    // Each expand or collapse label sits inside an "expand" annotation whose item the tap handler
    // compares to pick the action. The ellipsis has no annotation, so a tap on it falls through to
    // onTextClick.
    val labels = remember(bodyTextColor, bodyFontSize) {
        val labelStyle = SpanStyle(color = bodyTextColor, fontSize = bodyFontSize, fontWeight = FontWeight.Normal)
        val expandLabel = buildAnnotatedString {
            pushStringAnnotation("expand", "video3-expand://expand")
            withStyle(labelStyle) {
                append(" \u5c55\u5f00")
            }
            pop()
        }
        val collapseLabel = buildAnnotatedString {
            pushStringAnnotation("expand", "video3-expand://collapse")
            withStyle(labelStyle) {
                append(" \u6536\u8d77")
            }
            pop()
        }
        val ellipsisLabel = buildAnnotatedString {
            withStyle(labelStyle) {
                append("\u2026")
            }
        }
        Tokens(expandLabel, collapseLabel, ellipsisLabel)
    }
    // Mentions default to size 15 and lines to extra spacing 8, both passed through scaledSp. The
    // suffix falls back to the body size and to the body color at 60% alpha.
    val mentionSize = mentionFontSize?.let { scaledSp(it) } ?: scaledSp(15f)
    val spacing = lineSpacing?.let { scaledSp(it) } ?: scaledSp(8f)
    val effectiveSuffixFontSize = suffixFontSize?.let { scaledSp(it) } ?: bodyFontSize
    val effectiveSuffixColor = suffixColor ?: bodyTextColor.copy(alpha = 0.6f)

    // Rebuilt, including a new parseDescription call, only when one of these keys changes.
    // Callbacks are not keys because they are read only at tap time.
    val styledText = remember(
        descriptionEntity,
        bodyTextColor,
        mentionTextColor,
        mentionBackgroundColor,
        bodyFontSize,
        mentionSize,
        suffixText,
        effectiveSuffixColor,
        effectiveSuffixFontSize
    ) {
        val content = parseDescription(descriptionEntity)
        val bodyStyle = SpanStyle(color = bodyTextColor, fontSize = bodyFontSize, fontWeight = FontWeight.Normal)
        val mentionStyle = SpanStyle(
            color = mentionTextColor,
            fontSize = mentionSize,
            fontWeight = FontWeight.Bold,
            textDecoration = TextDecoration.Underline
        )
        // Invisible padding around mentions that get a drawn background.
        val spacerStyle = SpanStyle(color = Color.Transparent, fontSize = bodyFontSize)
        val base = buildAnnotatedString {
            content.runs.forEachIndexed { index, run ->
                when (run) {
                    is TextSegment -> withStyle(bodyStyle) {
                        append(run.text)
                    }
                    is Mention -> {
                        // With a visible chip color, two transparent spaces go before every
                        // mention and after every mention except the last run. They make room for
                        // the chip drawn around the label without adding a trailing gap at the
                        // end.
                        if (mentionBackgroundColor != null && mentionBackgroundColor != Color.Transparent) {
                            withStyle(spacerStyle) {
                                append("  ")
                            }
                        }
                        val ref = run.ref
                        val label = "@" + ref.name
                        val typeName = if (ref.type == MentionType.USER) "user" else "concept"
                        // The name is form-encoded for the query string, so spaces become "+". The
                        // type and id are inserted as they are.
                        val encodedName = URLEncoder.encode(ref.name, StandardCharsets.UTF_8.toString())
                        val link: String? = "video3-mention://mention?type=$typeName&id=${ref.id}&name=$encodedName"
                        if (link != null) {
                            // The annotation covers exactly the "@name" label and not the spacers,
                            // so both chip bounds and tap hits match the visible label.
                            pushStringAnnotation("mention", link)
                        }
                        withStyle(mentionStyle) {
                            append(label)
                        }
                        if (link != null) {
                            pop()
                        }
                        // The last-run check uses the index in content.runs, so a mention followed
                        // by a text segment still gets trailing spacers.
                        val isLast = index == content.runs.size - 1
                        if (mentionBackgroundColor != null && mentionBackgroundColor != Color.Transparent && !isLast) {
                            withStyle(spacerStyle) {
                                append("  ")
                            }
                        }
                    }
                }
            }
        }
        // The suffix is added after three spaces in its own style with no annotation, so a tap on
        // it goes to onTextClick. Because it belongs to styledText, truncation can cut it off like
        // any other text.
        if (suffixText != null && suffixText.length != 0) {
            buildAnnotatedString {
                append(base)
                withStyle(
                    SpanStyle(
                        color = effectiveSuffixColor,
                        fontSize = effectiveSuffixFontSize,
                        fontWeight = FontWeight.Normal
                    )
                ) {
                    append("   ".plus(suffixText))
                }
            }
        } else {
            base
        }
    }

    // Stays 0 until the first onSizeChanged, and the effect shows untruncated text while the width
    // is unknown.
    val containerWidth = remember { mutableStateOf(0) }
    // Seeded with styledText only once. After that only the effect writes it, so a new styledText
    // appears once the effect has run.
    val displayedText = remember { mutableStateOf(styledText) }
    // Saved across recreation and only true when expandable. Later changes to initiallyExpanded do
    // not reset it.
    val isExpanded = rememberSaveable { mutableStateOf(expandable && initiallyExpanded) }

    // The raw values of the spacing and body size are summed and passed to scaledSp again, and 4
    // more is added when chips are drawn. If scaledSp returned 8 and 14 unchanged, the sums would
    // be 22 and 26.
    val plainLineHeight = scaledSp(spacing.value + bodyFontSize.value)
    val chipLineHeight = scaledSp(spacing.value + bodyFontSize.value + 4.0f)
    val lineHeight = remember(mentionBackgroundColor, plainLineHeight, chipLineHeight) {
        if (mentionBackgroundColor != null && mentionBackgroundColor != Color.Transparent) {
            chipLineHeight
        } else {
            plainLineHeight
        }
    }
    // The same style is used for measuring in the effect and for drawing in BasicText, so the
    // truncation point found by measuring matches what is rendered.
    val textStyle = remember(bodyTextColor, lineHeight, bodyFontSize) {
        TextStyle(
            color = bodyTextColor,
            fontSize = bodyFontSize,
            fontWeight = FontWeight.Normal,
            lineHeight = lineHeight,
            lineHeightStyle = LineHeightStyle(
                LineHeightStyle.Alignment.Top,
                // Compose 1.7 has no LineHeightStyle.Mode (Fixed); Trim.None keeps every line at lineHeight.
                LineHeightStyle.Trim.None
            )
        )
    }

    // Recomputes the visible text (truncated with an ellipsis, or expanded) once the width is known.
    LaunchedEffect(styledText, containerWidth.value, effectiveMaxLines, isExpanded.value, expandable) {
        // The width is one of the effect keys, so any resize restarts the measurement and a
        // running effect is cancelled when a key changes.
        val width = containerWidth.value
        displayedText.value = when {
            effectiveMaxLines == null || width <= 0 -> styledText
            // Expanded text is not measured here; BasicText also lifts its line limit while
            // expanded.
            isExpanded.value -> concatSpans(styledText, labels)
            else -> {
                val constraints = Constraints(maxWidth = width)
                val layout = textMeasurer.measure(
                    styledText,
                    style = textStyle,
                    maxLines = effectiveMaxLines,
                    constraints = constraints
                )
                // No overflow within the line limit means the whole text fits, so no tail is
                // added.
                if (!layout.hasVisualOverflow) {
                    styledText
                } else {
                    val tail = if (expandable) {
                        buildAnnotatedString {
                            append(labels.ellipsis)
                            append(labels.expand)
                        }
                    } else {
                        labels.ellipsis
                    }
                    var end = layout.getLineEnd(effectiveMaxLines - 1, visibleEnd = true)
                    var candidate = buildAnnotatedString {
                        // subSequence keeps the annotations that fall inside the range, so a
                        // mention cut in the middle stays tappable on the part that remains.
                        append(styledText.subSequence(0, end))
                        append(tail)
                    }
                    // The end > 0 guard stops the loop. If even the tail alone overflows, the
                    // result is just the tail.
                    while (end > 0 &&
                        textMeasurer.measure(
                            candidate,
                            style = textStyle,
                            maxLines = effectiveMaxLines,
                            constraints = constraints
                        ).hasVisualOverflow
                    ) {
                        end--
                        candidate = buildAnnotatedString {
                            append(styledText.subSequence(0, end))
                            append(tail)
                        }
                    }
                    candidate
                }
            }
        }
    }

    val scrollState = rememberScrollState()
    // These are derived states read inside drawWithContent, so the fades redraw as the scroll
    // position changes.
    val canScrollUp = remember { derivedStateOf { scrollState.value > 0 } }
    val canScrollDown = remember { derivedStateOf { scrollState.value < scrollState.maxValue } }

    val chipCornerRadius = 12.dp
    val chipHorizontalPadding = 6.dp
    val chipVerticalPadding = 1.dp
    val chipColor = mentionBackgroundColor ?: Color.Transparent
    // Holds the latest layout from BasicText and stays null until the first layout. Chip drawing
    // and tap handling read it.
    val textLayout = remember { mutableStateOf<TextLayoutResult?>(null) }

    val textContent: @Composable () -> Unit = {
        BasicText(
            text = displayedText.value,
            modifier = Modifier
                .fillMaxWidth()
                .onSizeChanged { containerWidth.value = it.width }
                .drawBehind {
                    // Each chip is the bounding box of the mention's layout path, widened by 6dp
                    // on each side and 1dp above and below, with 12dp corners. A mention that
                    // wraps onto two lines gets one box spanning both lines.
                    val layout = textLayout.value ?: return@drawBehind
                    if (chipColor == Color.Transparent) return@drawBehind
                    val text = displayedText.value
                    for (range in text.getStringAnnotations("mention", 0, text.length)) {
                        val bounds = layout.getPathForRange(range.start, range.end).getBounds()
                        val horizontal = chipHorizontalPadding.toPx()
                        val vertical = chipVerticalPadding.toPx()
                        drawRoundRect(
                            color = chipColor,
                            topLeft = Offset(bounds.left - horizontal, bounds.top - vertical),
                            size = Size(bounds.width + horizontal * 2, bounds.height + vertical * 2),
                            cornerRadius = CornerRadius(chipCornerRadius.toPx())
                        )
                    }
                }
                .pointerInput(onMentionTap, onMentionLongPress, onTextClick, onExpand, onCollapse, expandable) {
                    // The gesture detector restarts when any key changes. Text and layout are read
                    // from state when a gesture happens, so they are always current.
                    detectTapGestures(
                        onLongPress = { position ->
                            val layout = textLayout.value ?: return@detectTapGestures
                            val offset = layout.getOffsetForPosition(position)
                            val mention = displayedText.value
                                .getStringAnnotations("mention", offset, offset)
                                .firstOrNull()
                            if (mention != null) {
                                // A long press does something only on a mention. Anywhere else it
                                // is ignored.
                                onMentionLongPress?.invoke(mention.item)
                            }
                        },
                        onTap = { position ->
                            val layout = textLayout.value
                            if (layout == null) {
                                // A tap that comes before any layout exists cannot be hit-tested,
                                // so it counts as a plain text tap.
                                onTextClick?.invoke()
                                return@detectTapGestures
                            }
                            val offset = layout.getOffsetForPosition(position)
                            val text = displayedText.value
                            val mention = text.getStringAnnotations("mention", offset, offset).firstOrNull()
                            val expandAction = text.getStringAnnotations("expand", offset, offset).firstOrNull()
                            when {
                                // Mentions are checked first, then the expand item, and any other
                                // "expand" annotation counts as collapse. When expandable is
                                // false, a tap on a label goes to onTextClick.
                                mention != null -> onMentionTap(mention.item)
                                expandAction != null && expandable &&
                                    expandAction.item == "video3-expand://expand" -> {
                                    isExpanded.value = true
                                    onExpand?.invoke()
                                }
                                expandAction != null && expandable -> {
                                    isExpanded.value = false
                                    onCollapse?.invoke()
                                }
                                else -> onTextClick?.invoke()
                            }
                        }
                    )
                },
            style = textStyle,
            onTextLayout = { textLayout.value = it },
            maxLines = if (isExpanded.value) Int.MAX_VALUE else effectiveMaxLines ?: Int.MAX_VALUE
        )
    }

    // A scrolling box is used only while expanded and when a height cap is given; otherwise the
    // text simply grows. Offscreen compositing makes the DstOut gradients erase the text's own
    // pixels instead of the content behind the box.
    if (isExpanded.value && maxExpandedHeight != null) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = maxExpandedHeight)
                .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
                .drawWithContent {
                    drawContent()
                    // Fade out the edges that can still be scrolled.
                    val fadeHeight = size.height / 8f
                    // A black-to-transparent gradient with DstOut fully erases the content at the
                    // top edge and fades it back in. The fade is drawn only when scrolled away
                    // from the top.
                    if (canScrollUp.value) {
                        drawRect(
                            brush = Brush.verticalGradient(
                                listOf(Color.Black, Color.Transparent),
                                startY = 0f,
                                endY = fadeHeight
                            ),
                            size = Size(size.width, fadeHeight),
                            blendMode = BlendMode.DstOut
                        )
                    }
                    // The bottom fade is the mirror image, drawn only while more content lies
                    // below.
                    if (canScrollDown.value) {
                        drawRect(
                            brush = Brush.verticalGradient(
                                listOf(Color.Transparent, Color.Black),
                                startY = size.height - fadeHeight,
                                endY = size.height
                            ),
                            topLeft = Offset(0f, size.height - fadeHeight),
                            size = Size(size.width, fadeHeight),
                            blendMode = BlendMode.DstOut
                        )
                    }
                }
                .verticalScroll(scrollState)
        ) {
            textContent()
        }
    } else {
        textContent()
    }
}

/**
 * Splits the description into plain text runs and mention runs. Mentions are written as
 * `@{concept_<id>}` or `@{user_<id>}`; unknown keys stay as raw text and an unclosed `@{`
 * keeps the rest as plain text.
 */
fun parseDescription(descriptionEntity: DescriptionEntity): EditorContent {
    // Keys carry a "concept_" or "user_" prefix, so a concept and a user with the same id do not
    // collide. A later entity with the same key replaces an earlier one. The mention type comes
    // from isUser, not from the list the entity was in.
    val allMentions = buildMap {
        for (entity in descriptionEntity.relatedConcepts) {
            put("concept_" + entity.id, entity)
        }
        for (entity in descriptionEntity.relatedUsers) {
            put("user_" + entity.id, entity)
        }
    }
    val text = descriptionEntity.description
    val runs = ArrayList<EditorRun>()
    var dismiss = 0

    // dismiss is the index just after the last character consumed. For example, with user 7 known,
    // "Hi @{user_7} and @{x" gives "Hi ", a mention, " and " and then "@{x" as plain text.
    while (dismiss < text.length) {
        val open = text.indexOf("@{", dismiss)
        if (open == -1) {
            val remaining = text.substring(dismiss)
            if (remaining.isNotEmpty()) runs.add(TextSegment(remaining))
            break
        }

        val before = text.substring(dismiss, open)
        if (before.isNotEmpty()) runs.add(TextSegment(before))

        val idStart = open + 2
        // The first "}" after the opening closes the token, so "@{a{b}" gives the id "a{b".
        val close = text.indexOf("}", idStart)
        if (close == -1) {
            // Unclosed @{ — treat the remainder as plain text.
            val remaining = text.substring(open)
            if (remaining.isNotEmpty()) runs.add(TextSegment(remaining))
            break
        }

        val entryId = text.substring(idStart, close)
        val entity = allMentions[entryId]
        if (entity != null) {
            val type = if (entity.isUser) MentionType.USER else MentionType.CONCEPT
            runs.add(Mention(SelroZaRef(type, entity.id, entity.name, entity.isLocked)))
        } else {
            // Unknown ID — render raw text so nothing is silently dropped.
            runs.add(TextSegment("@{$entryId}"))
        }
        // Scanning resumes after the closing brace, so text directly after a mention starts a new
        // run.
        dismiss = close + 1
    }

    return EditorContent(runs).normalize()
}
