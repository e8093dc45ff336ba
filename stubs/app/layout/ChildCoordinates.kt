// Stands in for androidx.compose.ui.layout.LayoutCoordinates under the renamed name app.layout.ChildCoordinates.
package app.layout

typealias ChildCoordinates = androidx.compose.ui.layout.LayoutCoordinates
