// Stands in for ui-text's TextStyle members (internal there) under the renamed names app.text: spanStyle = the
// style's SpanStyle, FontSynthesis.value its raw value; TextRangeInfo = TextRange's companion as R8 left it read (count: the empty range's start).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.text

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontSynthesis

val TextStyle.spanStyle: SpanStyle get() = toSpanStyle()

val FontSynthesis.value: Int get() = this.value

object TextRangeInfo {
    @JvmField val count: Int = TextRange.Zero.start
}
