package app.feed.viewmodel

/** What a following list shows: the followed concepts (dimensions) or the followed users. */
enum class FollowFilter { DIMENSION, USER }
