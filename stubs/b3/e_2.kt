// Stands in for androidx.compose.ui.text.AnnotatedString.Range (R8 name b3.e_2); a = item, b = start,
// c = end.
package b3

typealias e_2 = androidx.compose.ui.text.AnnotatedString.Range<*>

val e_2.a: Any? get() = item

val e_2.b: Int get() = start

val e_2.c: Int get() = end
