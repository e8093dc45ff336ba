// Stands in for androidx.compose.ui.text.intl.LocaleList (R8 name i3.b_2).
package i3

typealias b_2 = androidx.compose.ui.text.intl.LocaleList
