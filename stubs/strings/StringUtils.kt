// Stands in for kotlin.text.StringsKt under the renamed name strings.StringUtils: isBlank.
package strings

object StringUtils {
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()
}
