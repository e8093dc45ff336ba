package app.ui4

/**
 * The kind of a MessageUi, in the order its handlers switch on (SwitchLambda 22 and 26, the tab
 * refresh in FeedTaskCoroutine): 0 a system notice (opens its detail URL, else its article, else
 * publishing), 1 a publishing prompt, 2 a notice with a detail page, 3 to 5 a like, follow or
 * comment (open the trigger user), 6 an article, 7 and 8 the fixed entrance rows of the system and
 * like/follow lists.
 */
enum class MessageType {
    SYSTEM,
    PUBLISH,
    DETAIL,
    LIKE,
    FOLLOW,
    COMMENT,
    ARTICLE,
    SYSTEM_ENTRANCE,
    LIKE_FOLLOW_ENTRANCE,
}
