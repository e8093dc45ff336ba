// Stands in for coil3.svg's Extras.Key.css (renamed svg.SvgKeys.styleKey): the css request option.
package svg

import coil3.Extras
import coil3.svg.css

object SvgKeys {
    val styleKey: Extras.Key<String?> get() = Extras.Key.css
}
