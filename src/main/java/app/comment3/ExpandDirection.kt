package app.comment3

/**
 * How a reply change moves a parent's expand control (FeedViewModel.updateExpandControl): one reply
 * added, one removed, or the same total.
 */
enum class ExpandDirection {
    ACTION_ADD,
    ACTION_REMOVE,
    ACTION_UPDATE
}
