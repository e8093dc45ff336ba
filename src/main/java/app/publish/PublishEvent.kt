package app.publish

/**
 * What the publish page reacts to once: a message to show, or leaving the page (cancelled, or
 * published, which also says so).
 */
sealed interface PublishEvent

data class PublishMessage(val message: String) : PublishEvent

data object PublishCancelled : PublishEvent

data object PublishSucceeded : PublishEvent
