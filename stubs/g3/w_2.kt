// Stands in for androidx.compose.ui.text.input.TextFieldValue (R8 name g3.w_2): a = annotatedString,
// b = selection as the packed TextRange (start in the high 32 bits, end in the low; see b3.q0_2).
package g3

typealias w_2 = androidx.compose.ui.text.input.TextFieldValue

val w_2.a: b3.g_2 get() = annotatedString

val w_2.b: Long get() = (selection.start.toLong() shl 32) or (selection.end.toLong() and 0xffffffffL)

/** b = copy(text, selection) in its static default form; mask 4 (the form called) keeps the composition. */
fun androidx.compose.ui.text.input.TextFieldValue.Companion.b(value: w_2, text: String, selection: Long, mask: Int): w_2 =
    value.copy(text, androidx.compose.ui.text.TextRange((selection shr 32).toInt(), selection.toInt()))
