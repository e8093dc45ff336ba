/*
 * A Route value holding a name and string parameters, compared by both.
 */
package app.route2

data class TabRoute(
    override val params: Map<String, String>,
    override val name: String
) : Route()
