package app.feed.viewmodel

/** What a following list shows: the followed concepts (dimensions) or the followed users; label is the filter switch's text. */
enum class FollowFilter(val label: String) { DIMENSION("次元"), USER("用户") }
