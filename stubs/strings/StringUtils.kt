// Stands in for kotlin.text.StringsKt under the renamed name strings.StringUtils: isBlank, trim.
package strings

object StringUtils {
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()

    @JvmStatic
    fun trim(text: CharSequence): CharSequence = text.trim()
}
