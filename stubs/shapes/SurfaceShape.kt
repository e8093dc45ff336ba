// Stands in for androidx.compose.ui.graphics.Shape under the renamed name shapes.SurfaceShape.
package shapes

typealias SurfaceShape = androidx.compose.ui.graphics.Shape
