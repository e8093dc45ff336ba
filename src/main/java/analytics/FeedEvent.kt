package analytics

/**
 * An event sent through [Analytics.events].
 */
abstract class FeedEvent
