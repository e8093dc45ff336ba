package tf

/** A feed pager as its page effects drive it (MultiBodySuspendLambda 17 keeps the selected page in range, 18 loads more near the end). */
interface PagerHolder {
    fun state(): PagerListState

    fun select(index: Int)
}

/** The pager's list: its items, the current page, and whether the list was just reloaded. */
interface PagerListState {
    val items: List<*>
    val currentIndex: Int
    val isReset: Boolean
}
