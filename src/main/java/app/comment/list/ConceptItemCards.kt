/*
 * Draws one concept as a tappable row: a cropped avatar, then a column with the name on one line
 * above the optional fan and video counts. The ConceptItemCards object wraps the composable for
 * callers that pass a composer and changed flags. It turns their Any?-returning click callback
 * into a Unit one and uses the empty Modifier when the modifier is null.
 */
package app.comment.list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.t_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.concept.ui.dpToEm
import coil3.compose.AsyncImage
import com.evbevio.sharedapi.ConceptDetail
import composebridge.composeIn

/**
 * The name and both count lines use this light grey.
 */
private val cardTextColor = Color(0xFFD4D4D4)

/**
 * A concept's row in the concept list (CommentListItemContent kind 4), as helpers.ComposeHelpers
 * draws it in compiled form: a 44 avatar, then the name over the fan and video counts, each count
 * shown only when above 0 (a missing counter counts as 0). A tap on the row runs [onClick].
 */
@Composable
fun ConceptItemCard(item: ConceptDetail, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The elvis covers a null counter and a null fanCount alike, and the checks below hide the
    // resulting 0.
    val fanCount = (item.counter?.fanCount ?: 0L).toInt()
    val feedCount = (item.counter?.feedCount ?: 0L).toInt()
    // The caller's modifier comes before clickable, so the whole row, avatar and text, is the tap
    // target.
    Row(
        modifier.clickable(onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(11.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The name is also the image's content description. Crop fills the 44 square, and the
        // translucent background is drawn inside the rounded clip, behind the image.
        AsyncImage(
            item.avatar, item.name,
            Modifier.size(44.dp).clip(RoundedCornerShape(6.dp)).background(Color.White.copy(alpha = 0.12f)),
            contentScale = ContentScale.Crop,
        )
        // Weight 1f gives the column all the width left after the avatar and the 11 spacing, which
        // bounds the name so its ellipsis can apply.
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(
                item.name, color = cardTextColor, fontSize = dpToEm(14f), fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis, softWrap = false, maxLines = 1,
            )
            // The counts sit 8 apart. When only feedCount is above 0, the video count starts at
            // the row's left edge.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                if (fanCount > 0) {
                    // The number is shown without grouping, so a fanCount of 1200 reads 粉丝 1200.
                    Text("粉丝 $fanCount", color = cardTextColor, fontSize = dpToEm(11f), maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
                if (feedCount > 0) {
                    Text("视频 $feedCount", color = cardTextColor, fontSize = dpToEm(11f), maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
            }
        }
    }
}

/** ConceptItemCard in compiled form, as CommentListItemContent kind 4 calls it. */
object ConceptItemCards {
    /**
     * Callers reach this as a static method on ConceptItemCards. The click result is discarded,
     * and the inner call always gets a non-null modifier.
     */
    @JvmStatic
    fun ConceptItemCard(item: ConceptDetail, onClick: () -> Any?, modifier: Modifier?, composer: t_2, changed: Int) =
        composeIn(composer, changed) { app.comment.list.ConceptItemCard(item, { onClick() }, modifier ?: Modifier) }
}
