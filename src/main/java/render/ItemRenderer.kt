package render

/**
 * What draws the rows of a feed list (ChannelReader.FeedScreen/FeedListContent hand it to the paged
 * list and to the loading placeholders). Its drawing members come with the list classes that call
 * them (feedlist.PagedFeedList, helpers.CallbackLambda), which the tree does not have yet.
 */
interface ItemRenderer
