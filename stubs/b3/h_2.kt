// Stands in for ui-text's AnnotatedStringKt (R8 name b3.h_2): b = intersect(lStart, lEnd, rStart,
// rEnd), internal in ui-text, reached as it is.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package b3

object h_2 {
    @JvmStatic
    fun b(lStart: Int, lEnd: Int, rStart: Int, rEnd: Int): Boolean = androidx.compose.ui.text.intersect(lStart, lEnd, rStart, rEnd)
}
