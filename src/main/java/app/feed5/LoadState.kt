package app.feed5

/**
 * What a PagedDataSource is doing: nothing, loading the first page again, or loading the next one;
 * a failure is [LoadError].
 */
sealed class LoadState : ConceptsEvent() {
    object Idle : LoadState()

    object Refreshing : LoadState()

    object Loading : LoadState()
}
