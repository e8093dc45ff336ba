// Stands in for androidx.compose.ui.text.intl.LocaleList (R8 name i3.b_2), built from i3.a_2 locales.
package i3

class b_2(locales: List<a_2>) {
    @JvmField
    val real = androidx.compose.ui.text.intl.LocaleList(locales.map { it.real })
}
