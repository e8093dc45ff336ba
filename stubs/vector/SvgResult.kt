// Stands in for coil3.svg.internal.AndroidSvg (internal in Coil; renamed vector.SvgResult) over an androidsvg
// SVG: document is the root's view box and sizes, getDimensions() the document's width and height.
package vector

import android.util.SizeF
import com.caverock.androidsvg.SVG
import markup.SvgDocument

class SvgResult(val svg: SVG) {
    val document: SvgDocument? = SvgDocument(svg)

    fun getDimensions(): SizeF = SizeF(svg.documentWidth, svg.documentHeight)
}
