// Stands in for androidx.compose.ui.text.input.TextFieldValue (R8 name g3.w_2): a = annotatedString,
// b = selection as the packed TextRange (start in the high 32 bits, end in the low; see b3.q0_2);
// w_2.b(value, text, selection, mask) = copy in its compiled default form.
package g3

typealias w_2 = androidx.compose.ui.text.input.TextFieldValue

val w_2.a: b3.g_2 get() = annotatedString

val w_2.b: Long get() = (selection.start.toLong() shl 32) or (selection.end.toLong() and 0xffffffffL)

/** w_2.b(value, text, selection, mask) = copy's compiled default form: the text and the packed selection set, the composition kept (mask 4). */
fun androidx.compose.ui.text.input.TextFieldValue.Companion.b(value: w_2, text: String, selection: Long, @Suppress("UNUSED_PARAMETER") mask: Int): w_2 =
    value.copy(text = text, selection = androidx.compose.ui.text.TextRange((selection shr 32).toInt(), selection.toInt()))

/** w_2.a(value, annotatedString, selection, mask) = the other copy's compiled default form: the packed selection set, the text and composition kept (mask 5). */
fun androidx.compose.ui.text.input.TextFieldValue.Companion.a(value: w_2, @Suppress("UNUSED_PARAMETER") text: b3.g_2?, selection: Long, @Suppress("UNUSED_PARAMETER") mask: Int): w_2 =
    value.copy(selection = androidx.compose.ui.text.TextRange((selection shr 32).toInt(), selection.toInt()))
