// Stands in for androidx.compose.ui.unit.LayoutDirection under the renamed name units.Direction.
package units

typealias Direction = androidx.compose.ui.unit.LayoutDirection
