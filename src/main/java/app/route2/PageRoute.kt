/*
 * Page route value that pairs a name with its query parameters, exposed as params.
 */
package app.route2


data class PageRoute(
    override val name: String,
    val parameters: Map<String, String>
) : Route() {
    override val params: Map<String, String> get() = parameters

    override fun toString(): String = "Page(name=$name, parameters=$parameters)"
}
