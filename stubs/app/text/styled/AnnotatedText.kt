// Stands in for androidx.compose.ui.text.AnnotatedString with its Range and SpanStyle, in the packed form
// (colours and text units as Longs) that TaskDispatcher 22 inlines from Compose's clipboard; plain.
package app.text.styled

import app.text.font.FontStyleSpec
import app.text.font.FontSynthesisSpec
import app.text.font.FontWeightSpec
import app.text.style.DecorationSpec
import app.text.style.ForegroundStyle
import app.text.style.ShiftSpec
import app.text.style.TransformSpec
import app.graphics.ShadowSpec

class AnnotatedText(@JvmField val text: String, @JvmField val spanStyles: List<StyleRange>? = null)

class StyleRange(@JvmField val item: Any?, @JvmField val start: Int, @JvmField val end: Int)

class TextSpanStyle(
    @JvmField val foreground: ForegroundStyle,
    @JvmField val fontSize: Long,
    @JvmField val fontWeight: FontWeightSpec?,
    @JvmField val fontStyle: FontStyleSpec?,
    @JvmField val fontSynthesis: FontSynthesisSpec?,
    @JvmField val fontFeatureSettings: String?,
    @JvmField val letterSpacing: Long,
    @JvmField val baselineShift: ShiftSpec?,
    @JvmField val geometricTransform: TransformSpec?,
    @JvmField val background: Long,
    @JvmField val decoration: DecorationSpec?,
    @JvmField val shadow: ShadowSpec?,
)
