/*
 * Draws one feed card from a FeedDetail: an optional header for the first mentioned concept, a
 * rich-text description, a creator line, a 16:9 cover, and a row of like, comment, remix and share
 * actions. The action states and counts come from state flows on a FeedItemViewModel, which is
 * kept per feedId. Taps on the card or the cover both go through the view model's openDetail with
 * the caller's onClick. The remixFlag parameter only decides whether a divider closes the card.
 */
package app.feed4

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.evbevio.sharedapi.FeedDetail
import com.evbevio.zaoci.R
import dimens.scaledSp
import org.koin.compose.koinInject
import ai.audit.DescriptionEntity
import ai.audit.MentionEntity
import richtextui.RichTextRenderer

/**
 * Card background; the colors below are shared top-level values used by the rest of this card.
 */
val accentColor = Color(0xFF010101)
val whiteColor = Color.White
val titleColor = Color(0xFFCCCCCC)
/**
 * White at 75% alpha, used for the count labels under each action icon.
 */
val mutedColor = whiteColor.copy(alpha = 0.75f)
/**
 * Used only for the divider drawn at the bottom when remixFlag is true.
 */
val subtleColor = Color(0xFF222026).copy(alpha = 0.6f)

@Composable
fun RenderFeedDetail(
    modifier: Modifier = Modifier,
    detail: FeedDetail,
    remixFlag: Boolean,
    onClick: () -> Unit
) {
    val context = LocalContext.current
    val renderer = koinInject<RichTextRenderer>()

    // Keyed on feedId alone, so a new detail object with the same feedId keeps the earlier view
    // model and the detail it was built from.
    val viewModel = remember(detail.feedId) { FeedItemViewModel(detail) }
    // The checks below (isLiked == true, count ?: 0L) treat a null state as unliked and zero.
    val isLiked by viewModel.like.isLiked.collectAsState()
    val likeCount by viewModel.like.count.collectAsState()
    val commentCount by viewModel.comment.count.collectAsState()
    val shareCount by viewModel.share.count.collectAsState()
    val remixCount by viewModel.remix.count.collectAsState()

    // A null atConcepts gives no mentions, and a null concept name becomes an empty string. The
    // list is rebuilt only when the atConcepts reference changes.
    val mentions = remember(detail.related.atConcepts) {
        (detail.related.atConcepts ?: emptyList()).map { concept ->
            MentionEntity(concept.conceptId, concept.name ?: "", concept.avatar, false, false)
        }
    }
    // Rebuilt when desc or the mentions list changes; the third argument is always an empty list
    // here.
    val description = remember(detail.desc, mentions) { DescriptionEntity(detail.desc, mentions, emptyList()) }

    Column(
        modifier = modifier.fillMaxWidth()
            .background(accentColor, RoundedCornerShape(8.dp))
            .clickable { viewModel.openDetail(onClick) },
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Only the first concept gets a header; a null or empty list skips the row entirely.
        val bubbleConcept = detail.related.atConcepts?.firstOrNull()
        if (bubbleConcept != null) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                AsyncImage(
                    model = bubbleConcept.avatar,
                    contentDescription = null,
                    modifier = Modifier.size(40.dp).clip(RoundedCornerShape(5.dp)).background(Color.LightGray),
                    contentScale = ContentScale.Crop
                )
                Spacer(Modifier.width(8.dp))
                // A null concept name shows "-" here, unlike the mention list above, which uses an
                // empty string.
                Text(
                    text = bubbleConcept.name ?: "-",
                    color = titleColor,
                    fontSize = scaledSp(18f),
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }

        // A blank desc skips the renderer call, though the description entity is still built
        // above. render returns a function that is called at once with the modifier, and mention
        // taps go back to renderer.openMention.
        if (detail.desc.isNotBlank()) {
            renderer.render(
                description,
                { mention -> renderer.openMention(mention) },
                null,
                3
            )(Modifier.fillMaxWidth())
        }

        Row(verticalAlignment = Alignment.CenterVertically) {
            // A null nickname falls back to a fixed literal, followed by a second fixed label.
            Text(
                text = detail.creator.nickname ?: "未知用户",
                color = whiteColor,
                fontSize = scaledSp(11f),
                fontWeight = FontWeight.Medium
            )
            Spacer(Modifier.width(4.dp))
            Text(text = "发布", color = whiteColor, fontSize = scaledSp(11f), fontWeight = FontWeight.Medium)
        }

        // The height follows the width at 16:9; a 360dp wide card gives a 202.5dp tall cover. The
        // clickable has its own interaction source and no indication, so taps show no ripple but
        // still call openDetail.
        Box(
            modifier = Modifier.fillMaxWidth()
                .aspectRatio((16f / 9f))
                .clip(RoundedCornerShape(8.dp))
                .background(Color(0xFF222026))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { viewModel.openDetail(onClick) }
        ) {
            // Fit keeps the whole cover visible, so images with other shapes leave bands of the
            // dark box background.
            AsyncImage(
                model = detail.content.cover,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit
            )
        }

        Row(verticalAlignment = Alignment.CenterVertically) {
            Row(
                modifier = Modifier.clickable { viewModel.toggleLike() },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The heart switches drawable on the collected isLiked state. The tap calls
                // toggleLike, and the icon changes only when that state flow emits.
                Icon(
                    painter = painterResource(if (isLiked == true) R.drawable.heart_selected else R.drawable.heart),
                    contentDescription = "Like",
                    modifier = Modifier.size(22.dp),
                    tint = Color.Yellow
                )
                Spacer(Modifier.width(6.dp))
                Text(text = formatCount(likeCount ?: 0L), color = mutedColor, fontSize = scaledSp(12f))
            }
            Spacer(Modifier.width(12.dp))
            Row(
                modifier = Modifier.clickable { viewModel.openComments() },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.message),
                    contentDescription = "Comment",
                    modifier = Modifier.size(24.dp),
                    tint = Color.Yellow
                )
                Spacer(Modifier.width(6.dp))
                Text(text = formatCount(commentCount ?: 0L), color = mutedColor, fontSize = scaledSp(12f))
            }
            Spacer(Modifier.width(12.dp))
            // Dimmed to half opacity unless detail.remixFlag is true; the row stays clickable
            // either way. This reads the field on detail, not the function parameter of the same
            // name.
            Row(
                modifier = Modifier.alpha(if (detail.remixFlag == true) 1.0f else 0.5f)
                    .clickable { viewModel.toggleRemix(context) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.remix),
                    contentDescription = "Remix",
                    modifier = Modifier.size(24.dp),
                    tint = Color.Yellow
                )
                Spacer(Modifier.width(6.dp))
                Text(text = formatCount(remixCount ?: 0L), color = mutedColor, fontSize = scaledSp(12f))
            }
            // A wider gap separates share from the other three actions.
            Spacer(Modifier.width(24.dp))
            Row(
                modifier = Modifier.clickable { viewModel.toggleShare(context) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.share),
                    contentDescription = "Share",
                    modifier = Modifier.size(24.dp),
                    tint = Color.Yellow
                )
                Spacer(Modifier.width(6.dp))
                Text(text = formatCount(shareCount ?: 0L), color = mutedColor, fontSize = scaledSp(12f))
            }
        }

        // Controlled by the parameter, not by detail.remixFlag.
        if (remixFlag) {
            HorizontalDivider(thickness = 2.dp, color = subtleColor)
        }
    }
}

// Shortens counts: plain below 1000, "k" below 10000, otherwise "w" (ten thousands).
fun formatCount(count: Long): String {
    return when {
        count < 1000 -> count.toString()
        // %.1f rounds, so 1234 gives 1.234 and prints "1.2k", while 9999 gives 9.999 and prints
        // "10.0k". In the last branch, 25000 gives "2.5w". Negative counts fall into the first
        // branch unchanged. String.format uses the default locale, so the decimal separator can
        // differ by device.
        count < 10000 -> String.format("%.1fk", count / 1000f)
        else -> String.format("%.1fw", count / 10000f)
    }
}
