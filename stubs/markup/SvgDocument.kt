// Stands in for androidsvg's root element SVG.Svg (package-private; renamed markup.SvgDocument): its viewBox,
// width and height read and set through SVG's public document calls.
package markup

import com.caverock.androidsvg.SVG
import geometry.SvgViewBox

class SvgDocument(private val svg: SVG) {
    var viewBox: SvgViewBox?
        get() = svg.documentViewBox?.let { SvgViewBox(it.left, it.top, it.width(), it.height()) }
        set(value) {
            if (value != null) svg.setDocumentViewBox(value.minX, value.minY, value.width, value.height)
        }

    var width: SvgLength
        get() = SvgLength(svg.documentWidth.toString())
        set(value) = svg.setDocumentWidth(value.text)

    var height: SvgLength
        get() = SvgLength(svg.documentHeight.toString())
        set(value) = svg.setDocumentHeight(value.text)
}
