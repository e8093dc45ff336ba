package feed

/** A count a feed card starts from (PlayCount: the plays the feed came with), keyed by its feed. */
interface FeedStat
