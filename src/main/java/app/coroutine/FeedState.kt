/*
 * Holds one feed's display data as Compose MutableState fields, so a composable that reads a field
 * recomposes when it changes. Implementing MarkerCallbackA lets the holder be passed where that
 * type is expected. resetFeed replaces every field in one call when a new feed is loaded.
 */
package app.coroutine

import androidx.compose.runtime.MutableState
import app.callbacks2.MarkerCallbackA
import app.pelvalia.Author

class FeedState(
    val loading: MutableState<Boolean>,
    val feedId: MutableState<String>,
    val auth: MutableState<Author>,
    val nextCursor: MutableState<String?>,
    val mentions: MutableState<List<Any>>,
    val sourceId: MutableState<String?>,
    val tags: MutableState<List<Any>>,
    val selectedItem: MutableState<Any?>,
    val offset: MutableState<Long>,
    val title: MutableState<String?>,
    val enabled: MutableState<Boolean?>
) : MarkerCallbackA {

    /**
     * Reset feed state and start loading.
     * Sets loading=true, assigns new feedId/auth/nextCursor/mentions/sourceId/tags,
     * clears selectedItem, offset=0, title, and enabled.
     */
    fun resetFeed(
        feedId: String,
        auth: Author,
        newNextCursor: String?,
        ats: List<Any>,
        newSourceId: String?,
        cs: List<Any>,
        newTitle: String?,
        newEnabled: Boolean?
    ) {
        // Loading is switched on first, and nothing in this class switches it off again.
        loading.value = true
        this.feedId.value = feedId
        this.auth.value = auth
        nextCursor.value = newNextCursor
        mentions.value = ats
        sourceId.value = newSourceId
        tags.value = cs
        selectedItem.value = null
        // Offset goes back to 0 and selectedItem is cleared, so the new feed starts unselected at
        // its beginning.
        offset.value = 0L
        title.value = newTitle
        enabled.value = newEnabled
    }
}
