// Stands in for Compose's androidx.compose.ui.graphics.colorspace.ColorSpace under the renamed name model.ColorSpaceInfo (color.packed.PackedColor's colour space): a typealias.
package model

typealias ColorSpaceInfo = androidx.compose.ui.graphics.colorspace.ColorSpace
