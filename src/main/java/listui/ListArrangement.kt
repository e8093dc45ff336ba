package listui

/** The arrangement a feed list is made with (FeedListConfig); the comment list uses Default. */
enum class ListArrangement {
    Default
}
