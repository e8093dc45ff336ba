package app.listing

/**
 * One concept search result: the concept's id. Its details are kept by id in the view model, so a
 * concept found twice shares one entry of details.
 */
data class ListEntry(val conceptId: String)
