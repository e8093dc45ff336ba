// Stands in for androidx.compose.ui.text.AnnotatedString.Range (R8 name b3.e_2).
package b3

typealias e_2 = androidx.compose.ui.text.AnnotatedString.Range<*>
