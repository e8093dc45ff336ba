package app.pelvalia

/** The effect ExternalSingleVideoFeedViewModel sends when a removal leaves its list empty. */
object FeedEmptied
