// Stands in for androidx.compose.ui.text.intl.Locale (R8 name i3.a_2), built from a platform locale:
// real is the Compose locale of the same language tag.
package i3

class a_2(locale: java.util.Locale) {
    @JvmField
    val real = androidx.compose.ui.text.intl.Locale(locale.toLanguageTag())
}
