// Stands in for foundation's text-link internals under the renamed package textlayout (internal to
// foundation): TextLinkHost = TextLinkScope (its text, the layout result state and the clip of a link
// range to the laid-out text), AnnotatorScope = TextAnnotatorScope, LinkStateHolder = the link's
// interaction observer (bit 1 focused, 2 hovered, 4 pressed), PathShape = the shape of a path,
// InlineMeasureState and PlaceholderMeasure = BasicText's inline-content measuring; plain.
package textlayout

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class TextLinkHost(@JvmField val text: AnnotatedString, @JvmField val layoutResultState: State<*>) {
    companion object {
        /** The range cut to the laid-out text's length; null when nothing of it is left. */
        @JvmStatic
        fun clipRange(range: AnnotatedString.Range<*>, layout: TextLayoutResult): AnnotatedString.Range<*>? {
            val length = layout.layoutInput.text.length
            if (range.start >= length) return null
            return AnnotatedString.Range(range.item, range.start, minOf(range.end, length), range.tag)
        }
    }
}

class AnnotatorScope(@JvmField val text: AnnotatedString) {
    @JvmField
    var styledText: AnnotatedString = text
}

class LinkStateHolder(@JvmField val interactionFlags: MutableIntState)

class PathShape(@JvmField val path: Path) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline = Outline.Generic(path)
}

class InlineMeasureState(@JvmField val measureInput: Any?)

object PlaceholderMeasure {
    /** The measured (placeable, position) pairs of the placeholders; null when there are none. */
    @JvmStatic
    fun measure(placeholders: List<*>?, input: Any?): List<*>? = placeholders?.takeIf { it.isNotEmpty() }
}
