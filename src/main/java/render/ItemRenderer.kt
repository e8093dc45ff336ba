package render

import androidx.compose.runtime.Composable

/**
 * What draws the rows of a feed list (ChannelReader.FeedScreen/FeedListContent hand it to
 * feedlist.PagedFeedList, and to helpers.CallbackLambda 3 for the loading placeholders).
 */
interface ItemRenderer {
    /** One row of the list; [onItemClick] is the list's click callback, if any. */
    @Composable
    fun Item(item: Any?, onItemClick: ((Any?, Any?) -> Any?)?)

    /** A row shown while the first page loads. */
    @Composable
    fun Placeholder()
}
