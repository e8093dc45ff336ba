package app.feed5

/** Told each new value of a list's state (DraftManager's drafts summary). */
interface ListChangeListener<T> {
    suspend fun onChanged(newList: T)
}
