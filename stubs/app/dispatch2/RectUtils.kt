// Stands in for compose-ui-text's MultiParagraph helpers (internal or private in the library) under
// the renamed facade app.dispatch2.RectUtils: findParagraphByLineIndex = MultiParagraphKt's, and
// requireLineIndexInRange(line) = MultiParagraph's own check (line in 0 until lineCount).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.dispatch2

import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.ParagraphInfo

object RectUtils {
    @JvmStatic
    fun findParagraphByLineIndex(lineIndex: Int, paragraphInfoList: List<ParagraphInfo>): Int =
        androidx.compose.ui.text.findParagraphByLineIndex(paragraphInfoList, lineIndex)
}

fun MultiParagraph.requireLineIndexInRange(lineIndex: Int) {
    require(lineIndex in 0 until lineCount) { "lineIndex($lineIndex) is out of bounds [0, $lineCount)" }
}
