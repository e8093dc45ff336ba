package app.route2

/**
 * A parsed deep link: /route/{tab|page|web}/{name}?params.
 */
sealed class Route {
    abstract val name: String
    abstract val params: Map<String, String>
}
