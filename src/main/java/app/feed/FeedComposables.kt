/*
 * Holds two feed pieces: the auth filter's row of choices and a work's card. FeedComposables
 * exposes each one with an explicit composer and change mask, and composeIn hands the call on to
 * the private composable of the same name. The filter row reads the filter's labels and selected
 * index and reports taps through onSelect. The card draws a FeedDetail with fallbacks for a
 * missing cover, title and nickname.
 */
package app.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.authfilter.AuthFilter
import coil.compose.AsyncImage
import com.evbevio.sharedapi.FeedDetail
import composebridge.composeIn
import r1.p_2

/** Feed pieces called in compiled form by ComposeLambda (kinds 4 and 5 restart them). */
object FeedComposables {
    /**
     * Overload resolution picks the private composable, because that one takes a Modifier and an
     * AuthFilter without a composer.
     */
    fun AuthFilterBar(modifier: p_2, authFilter: AuthFilter, composer: t_2, changed: Int) =
        composeIn(composer, changed) { AuthFilterBar(modifier, authFilter) }

    fun FeedDetailCard(modifier: p_2, feed: FeedDetail, composer: t_2, changed: Int) =
        composeIn(composer, changed) { FeedDetailCard(modifier, feed) }
}

/** The filter's choices in a row; the chosen one is white, a tap on another chooses it. */
@Composable
private fun AuthFilterBar(modifier: Modifier, filter: AuthFilter) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        // A tap on the choice that is already selected does nothing; only another index is
        // reported to onSelect.
        filter.labels.forEachIndexed { index, label ->
            Text(
                label,
                modifier = Modifier.clickable { if (index != filter.selected) filter.onSelect(index) },
                color = if (index == filter.selected) Color.White else Color(0xFF9A9A9E),
                fontSize = 14.sp,
            )
        }
    }
}

/** A work: its cover (16:9), its title or text, and who published it. */
@Composable
private fun FeedDetailCard(modifier: Modifier, feed: FeedDetail) {
    Column(
        modifier.fillMaxWidth().background(Color(0xFF1A1A1E), RoundedCornerShape(8.dp)).padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // cover is used first, and thumbnailCover only when cover is null. The image is cropped to
        // fill a 16:9 box with rounded corners.
        AsyncImage(
            model = feed.content.cover ?: feed.content.thumbnailCover,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f).clip(RoundedCornerShape(6.dp)).background(Color(0xFF222026)),
            contentScale = ContentScale.Crop,
        )
        // A blank title falls back to the description; either way the text stops at two lines and
        // ends in an ellipsis.
        Text(feed.title.ifBlank { feed.desc }, color = Color.White, fontSize = 14.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
        // A null nickname is shown as "未知用户".
        Text(feed.creator.nickname ?: "未知用户", color = Color(0xFF9A9A9E), fontSize = 11.sp)
    }
}
