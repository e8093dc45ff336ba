// Stands in for kotlin.text.StringsKt under the renamed name text.TextChecks: isBlankText = isBlank.
package text

object TextChecks {
    @JvmStatic
    fun isBlankText(text: CharSequence): Boolean = text.isBlank()
}
