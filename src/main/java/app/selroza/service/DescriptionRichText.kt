/*
 * Draws annotated text with each "mention" range recoloured and routes a tap by its character
 * offset. A tap on a mention sends the annotation's item to onMentionTap; any other tap toggles
 * expansion when expandable is true, or else runs onClick. An optional suffix line below shares
 * onClick. Expansion lives in remembered state, so it survives recomposition but resets when the
 * text leaves the composition.
 */
package app.selroza.service

import ai.audit.TextColor
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.callbacks2.ThreeArgCallback

/** Shows [richText] with its mentions in [mentionColor]; a tap on a mention goes to [onMentionTap]. */
@Composable
fun DescriptionRichText(
    expandable: Boolean?,
    textColor: TextColor?,
    mentionColor: TextColor?,
    linkColor: TextColor?,
    suffixColor: TextColor?,
    richText: AnnotatedString,
    maxLines: Int?,
    onMentionTopic: ThreeArgCallback?,
    onMentionTap: (String) -> Unit,
    onMentionLongPress: ((String) -> Unit)?,
    onClick: (() -> Unit)?,
    suffixText: String?,
    fontSize: Float?,
    onExpand: (() -> Unit)?,
    onCollapse: (() -> Unit)?,
    lineHeight: Float?,
    suffixFontSize: Float?,
    paragraphSpacing: Float?,
) {
    // Starts collapsed; only taps on expandable text flip it.
    var expanded by remember { mutableStateOf(false) }
    // Copies the text with its annotations, then paints each mention range; a null mentionColor
    // falls back to white.
    val styled = buildAnnotatedString {
        append(richText)
        richText.getStringAnnotations("mention", 0, richText.length).forEach {
            addStyle(SpanStyle(color = mentionColor ?: Color.White), it.start, it.end)
        }
    }
    // Null textColor and fontSize fall back to white and 14; without lineHeight the default
    // style's line height is used.
    val style = TextStyle(
        color = textColor ?: Color.White,
        fontSize = (fontSize ?: 14f).sp,
        lineHeight = lineHeight?.sp ?: TextStyle.Default.lineHeight,
    )
    Column {
        // Lines are capped only while collapsed, and a null, zero or negative maxLines means no
        // cap; with maxLines 3 the text shows three lines until a tap expands it.
        ClickableText(
            text = styled,
            style = style,
            maxLines = if (expanded || maxLines == null || maxLines <= 0) Int.MAX_VALUE else maxLines,
            overflow = TextOverflow.Ellipsis,
        ) { offset ->
            val mention = styled.getStringAnnotations("mention", offset, offset).firstOrNull()
            // Mentions win: a tap at offset 5 inside a mention spanning 3 to 8 calls onMentionTap,
            // even on expandable text.
            when {
                mention != null -> onMentionTap(mention.item)
                // Flips the state first, so onExpand runs after opening and onCollapse after
                // closing; either may be null.
                expandable == true -> { expanded = !expanded; (if (expanded) onExpand else onCollapse)?.invoke() }
                else -> onClick?.invoke()
            }
        }
        // Size falls back from suffixFontSize to fontSize to 14; the line is clickable only when
        // onClick is set.
        if (suffixText != null) {
            Text(
                suffixText,
                color = suffixColor ?: Color.White,
                fontSize = (suffixFontSize ?: fontSize ?: 14f).sp,
                modifier = Modifier.clickable(enabled = onClick != null) { onClick?.invoke() },
            )
        }
    }
}
