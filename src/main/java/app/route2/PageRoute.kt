package app.route2

import app.util.AppUtils

data class PageRoute(
    override val name: String,
    private val parameters: Map<String, String>
) : AppUtils() {
    override val params: Map<String, String> get() = parameters

    /**
     * Dispatcher logs print this string, so all parameter values appear.
     */
    override fun toString(): String = "Page(name=$name, parameters=$parameters)"
}
