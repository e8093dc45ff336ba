// Stands in for Compose's androidx.compose.ui.graphics.colorspace.ColorModel under the renamed package color (ColorSpace2's model): a typealias.
package color

typealias ColorModel = androidx.compose.ui.graphics.colorspace.ColorModel
