// Stands in for pieces of foundation's text field and selection (internal there) under renamed names in
// app.ui.compose2: HandleVisibility = HandleState (None); FeedSearchCondCompanion = the text field's minimum-size cache
// (TextFieldSize: direction, density, resolver, style, typeface, minSize packed); FollowConceptListRequestCompanion
// .defaultTextSize = computeSizeForDefaultText, packed; TextDragHandler = a drag handler whose dragObserver takes
// the pointer position and a SelectionAdjustment.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.ui.compose2

import androidx.compose.foundation.text.computeSizeForDefaultText
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

object HandleVisibility {
    @JvmField val None: Any = androidx.compose.foundation.text.HandleState.None
}

class FeedSearchCondCompanion {
    @JvmField var layoutDirection: LayoutDirection? = null
    @JvmField var density: Density? = null
    @JvmField var fontResolver: FontFamily.Resolver? = null
    @JvmField var style: TextStyle? = null
    @JvmField var typeface: Any? = null
    @JvmField var minSize: Long = 0L
}

object FollowConceptListRequestCompanion {
    @JvmStatic
    fun defaultTextSize(style: TextStyle, density: Density, fontResolver: FontFamily.Resolver): Long =
        computeSizeForDefaultText(style, density, fontResolver).let { (it.width.toLong() shl 32) or (it.height.toLong() and 0xffffffffL) }
}

class TextDragHandler(@JvmField val dragObserver: DragObserver) {
    fun interface DragObserver {
        fun onDrag(position: Offset, adjustment: androidx.compose.foundation.text.selection.SelectionAdjustment)
    }
}
