package app.feed.viewmodel

/** The two lists of a user's follow page: whom they follow, and their fans. */
enum class FollowTab(val title: String) { FOLLOWING("关注"), FANS("粉丝") }
