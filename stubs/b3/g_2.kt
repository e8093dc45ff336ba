// Stands in for androidx.compose.ui.text.AnnotatedString (R8 name b3.g_2).
package b3

typealias g_2 = androidx.compose.ui.text.AnnotatedString

/** b = text (R8 name of AnnotatedString.text). */
val g_2.b: String get() = text

/** a = the annotations (internal in ui-text, read through its compiled getter). */
@Suppress("UNCHECKED_CAST")
val g_2.a: List<e_2>?
    get() = g_2::class.java.getMethod("getAnnotations\$ui_text_release").invoke(this) as List<e_2>?
