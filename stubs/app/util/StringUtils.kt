// Stands in for R8's outline of a two-part string concatenation (renamed app.util.StringUtils).
package app.util

object StringUtils {
    @JvmStatic
    fun concat(first: String, second: String): String = first + second
}
