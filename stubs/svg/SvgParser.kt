// Stands in for coil3.svg.internal.parseSvg (internal in Coil): SVG.getFromInputStream over the source. The
// result holds the document (primary) and the render options a css option gives (secondary, set later).
package svg

import com.caverock.androidsvg.SVG
import okio.BufferedSource
import style.StyleSheet
import vector.SvgResult

object SvgParser {
    fun decode(source: BufferedSource): SvgParse = SvgParse(SvgResult(SVG.getFromInputStream(source.inputStream())), null)
}

class SvgParse(var primary: Any?, var secondary: StyleSheet?)
