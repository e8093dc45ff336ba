package app.feed

/** A feed entry a list shows (ConceptItemContent 2): its title. */
interface FeedEntry {
    val title: String
}
