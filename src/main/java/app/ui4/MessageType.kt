package app.ui4

/**
 * The kind of a MessageUi. No caller names a kind yet.
 */
enum class MessageType
