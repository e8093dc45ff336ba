// Stands in for androidx.compose.ui.text.AnnotatedString under the renamed name app.richtext.LinkedText
// (findAnnotations(start, end, tag) = getStringAnnotations(tag, start, end)) and its Range as TaggedRange.
package app.richtext

import androidx.compose.ui.text.AnnotatedString

typealias LinkedText = AnnotatedString

typealias TaggedRange = AnnotatedString.Range<*>

fun AnnotatedString.findAnnotations(start: Int, end: Int, tag: String): List<AnnotatedString.Range<String>> =
    getStringAnnotations(tag, start, end)
