// Stands in for coil3.svg.SvgImage (renamed svg.SvgDrawable): the document drawn at width x height with the
// stylesheet's render options.
package svg

import coil3.Image
import coil3.svg.SvgImage
import style.StyleSheet
import vector.SvgResult

class SvgDrawable(svg: SvgResult, styleSheet: StyleSheet?, width: Int, height: Int) :
    Image by SvgImage(svg.svg, styleSheet?.renderOptions, width, height)
