/*
 * Shows the concept ranking as a full-size box that holds a spinner, an error text or a list of
 * rows. Each row opens the concept's detail page. The object's two functions take a composer and
 * changed flags and run the private composables inside it through composeIn.
 */
package app.rankingui

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.t_2
import app.compose.core.NavigationHelper
import app.ranking.RankingItem
import app.ranking.RankingUiState
import coil.compose.AsyncImage
import composebridge.composeIn
import r1.p_2

/** The concept ranking, called in its compiled form by ComposeLambda types 22 and 23. */
object RankingComposables {
    /**
     * Runs the private RankingList inside the given composer with the given changed flags.
     */
    fun RankingList(modifier: p_2, uiState: RankingUiState, composer: t_2, changed: Int) =
        composeIn(composer, changed) { RankingList(modifier, uiState) }

    /**
     * The cast to a RankingItem lambda is not checked at runtime, so the onClick passed in must
     * accept a RankingItem.
     */
    fun RankingRow(item: RankingItem, onClick: Function1<*, *>, composer: t_2, changed: Int) =
        composeIn(composer, changed) {
            @Suppress("UNCHECKED_CAST")
            RankingRow(item, onClick as (RankingItem) -> Any?)
        }
}

@Composable
private fun RankingList(modifier: Modifier, uiState: RankingUiState) {
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        when {
            // The spinner shows only while the list is empty; a reload that already has items
            // keeps the list on screen.
            uiState.isLoading && uiState.items.isEmpty() -> CircularProgressIndicator(color = Color.White)
            // An error replaces the list only when there are no items, so an error with items
            // still shows the list.
            uiState.errorMessage != null && uiState.items.isEmpty() -> Text(uiState.errorMessage, color = Color.White, fontSize = 14.sp)
            else -> LazyColumn(Modifier.fillMaxSize()) {
                // Rows are keyed by id so they keep their identity across reloads, and ids must be
                // unique within items.
                items(uiState.items, key = { it.id }) { item ->
                    // A row opens the concept's detail page.
                    RankingRow(item) {
                        // Name and avatar are URL-encoded, and a null avatar is sent as an empty
                        // value.
                        NavigationHelper.navigate(
                            "selroza/detail?conceptId=${it.id}&name=${Uri.encode(it.name)}&avatar=${Uri.encode(it.avatar ?: "")}"
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun RankingRow(item: RankingItem, onClick: (RankingItem) -> Any?) {
    Row(
        Modifier.fillMaxWidth().clickable { onClick(item) }.padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The rank is zero-padded to two digits: 3 becomes "03", while 12 and 123 stay as they
        // are.
        Text(String.format("%02d", item.rank), Modifier.width(32.dp), color = Color.White, fontSize = 14.sp)
        // A null avatar leaves only the dark circular background showing.
        AsyncImage(
            item.avatar,
            item.name,
            Modifier.size(44.dp).clip(CircleShape).background(Color(0xFF2A2A2E)),
            contentScale = ContentScale.Crop,
        )
        // Takes the width left after the rank and avatar, so the one-line stats text is cut off at
        // the row's end.
        Column(Modifier.padding(start = 12.dp).weight(1f)) {
            Text(item.name, color = Color.White, fontSize = 15.sp, maxLines = 1)
            Text(
                "新增粉丝 ${item.newFanCount} · 新增作品 ${item.newFeedCount} · 新增评论 ${item.newCommentCount}",
                color = Color(0xFF9A9A9E),
                fontSize = 12.sp,
                maxLines = 1,
            )
        }
    }
}
