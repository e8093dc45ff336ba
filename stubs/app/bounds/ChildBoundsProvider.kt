// Stands in for foundation's bring-into-view bounds provider (renamed app.bounds.ChildBoundsProvider) and the child's
// coordinates (app.layout.ChildCoordinates = LayoutCoordinates).
package app.bounds

typealias ChildBoundsProvider = () -> androidx.compose.ui.geometry.Rect?
