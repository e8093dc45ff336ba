package g0

/** A paged view's state (MultiBodySuspendLambda 14): its selection follows the page state through StateSyncLambda 24. */
interface ViewState {
    val selection: Selection
}

/** The selected page: its index, and a move to another one. */
interface Selection {
    fun currentIndex(): Int

    suspend fun select(index: Int)
}
