package app.feedviews

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feed.FeedEntry
import composebridge.composeIn

/** What a feed entry item's tap goes to (ConceptItemContent 2). */
interface FeedEntryActions {
    fun onOpen(entry: FeedEntry)
}

/** A feed entry's item (ConceptItemContent 2): its title; a tap opens it. */
object FeedEntryViews {
    @JvmStatic
    fun FeedEntryItem(entry: FeedEntry, actions: FeedEntryActions, composer: t_2, changed: Int) = composeIn(composer, changed) {
        Text(entry.title, Modifier.fillMaxWidth().clickable { actions.onOpen(entry) }.padding(horizontal = 16.dp, vertical = 12.dp))
    }
}
