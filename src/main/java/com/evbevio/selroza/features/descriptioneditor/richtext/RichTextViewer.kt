package com.evbevio.selroza.features.descriptioneditor.richtext

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

/**
 * A read-only description: `@{concept_<id>}` and `@{user_<id>}` markup of a listed mention shows as
 * "@name" and taps through [onMentionTap]; unknown markup stays as written (as parseDescription).
 */
@Composable
fun RichTextViewer(
    content: DescriptionEntity,
    maxLines: Int,
    onMentionTap: (MentionEntity) -> Unit,
    modifier: Modifier = Modifier,
) {
    val text = remember(content, onMentionTap) {
        val mentions = content.relatedConcepts.associateBy { "concept_" + it.id } + content.relatedUsers.associateBy { "user_" + it.id }
        val raw = content.description
        buildAnnotatedString {
            var start = 0
            while (start < raw.length) {
                val open = raw.indexOf("@{", start)
                val close = if (open == -1) -1 else raw.indexOf("}", open + 2)
                if (open == -1 || close == -1) {
                    append(raw.substring(start))
                    break
                }
                append(raw.substring(start, open))
                val mention = mentions[raw.substring(open + 2, close)]
                if (mention == null) {
                    append(raw.substring(open, close + 1))
                } else {
                    val link = LinkAnnotation.Clickable(mention.id, TextLinkStyles(SpanStyle(color = Color(0xFFB5FF00)))) { onMentionTap(mention) }
                    withLink(link) { append("@" + mention.name) }
                }
                start = close + 1
            }
        }
    }
    Text(text, modifier, color = Color.White, fontSize = 14.sp, maxLines = maxLines, overflow = TextOverflow.Ellipsis)
}

/**
 * The collapsible form (the concept header's introduction): [maxLines] while collapsed, all lines up to
 * [expandedMaxHeight] while [expanded]; a tap outside a mention asks [onExpandedChange] for the other state.
 */
@Composable
fun RichTextViewer(
    content: DescriptionEntity,
    maxLines: Int,
    expandedMaxHeight: Dp,
    expanded: Boolean,
    onMentionTap: (MentionEntity) -> Unit,
    onExpandedChange: (Boolean) -> Unit,
) {
    RichTextViewer(
        content,
        if (expanded) Int.MAX_VALUE else maxLines,
        onMentionTap,
        Modifier.heightIn(max = expandedMaxHeight).clickable { onExpandedChange(!expanded) },
    )
}
