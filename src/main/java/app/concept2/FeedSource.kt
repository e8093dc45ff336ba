package app.concept2

/** The two feed lists of a concept page: its master feeds and its theater (co-creation) feeds. */
enum class FeedSource { Master, Theater }
