// Stands in for androidx.compose.ui.text.AnnotatedString (R8 name b3.g_2).
package b3

typealias g_2 = androidx.compose.ui.text.AnnotatedString
