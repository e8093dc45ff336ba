// Stands in for androidx.compose.ui.layout's Placeable.PlacementScope and Placeable under the renamed
// names layout.ItemInfo and layout.PlaceableItem: place(placeable, packed) = placeable.place(IntOffset)
// of the packed (x, y) ints.
package layout

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

typealias ItemInfo = Placeable.PlacementScope

typealias PlaceableItem = Placeable

fun Placeable.PlacementScope.place(placeable: Placeable, packed: Long) =
    placeable.place(IntOffset((packed shr 32).toInt(), packed.toInt()))
