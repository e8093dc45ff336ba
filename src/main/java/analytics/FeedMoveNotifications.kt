package analytics

/** A feed was moved into a concept's master list (SelroZaServiceImpl); theater lists drop it. */
data class FeedMovedInNotification(val feedId: String, val conceptId: String) : FeedEvent()

/** A feed was moved out of a concept's master list; master lists drop it. */
data class FeedMovedOutNotification(val feedId: String, val conceptId: String) : FeedEvent()

/** A feed was moved out of a concept's theater; every list of the concept drops it. */
data class FeedMovedOutOfTheaterNotification(val feedId: String, val conceptId: String) : FeedEvent()
