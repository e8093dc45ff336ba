package app.query

/**
 * How a concept search asks for its results: [pageSize] results a page.
 */
data class QueryOptions(val pageSize: Int = 20)
