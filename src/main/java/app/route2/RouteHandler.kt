package app.route2

/**
 * RouteDispatcher hands a route to the first handler that accepts it.
 */
interface RouteHandler {
    fun accepts(route: Route): Boolean

    /** true when the route was handled. */
    fun handle(route: Route): Boolean
}
