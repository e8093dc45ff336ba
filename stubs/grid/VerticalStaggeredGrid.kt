// Stands in for foundation's LazyVerticalStaggeredGrid under the renamed name grid.VerticalStaggeredGrid,
// in the two argument orders the callers use: (columns, modifier, state, contentPadding,
// verticalItemSpacing, horizontalArrangement, flingBehavior, reverseLayout, overscroll) and
// (columns, modifier, state, contentPadding, verticalArrangement, horizontalArrangement), the
// vertical arrangement's spacing being the item spacing.
package grid

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun VerticalStaggeredGrid(
    columns: StaggeredGridCells, modifier: Modifier, state: LazyStaggeredGridState, contentPadding: PaddingValues,
    verticalItemSpacing: Dp, horizontalArrangement: Arrangement.Horizontal, flingBehavior: FlingBehavior?,
    reverseLayout: Boolean, overscroll: Any?, content: LazyStaggeredGridScope.() -> Unit,
) = LazyVerticalStaggeredGrid(
    columns, modifier, state, contentPadding, reverseLayout, verticalItemSpacing, horizontalArrangement,
    flingBehavior ?: ScrollableDefaults.flingBehavior(), content = content,
)

@Composable
fun VerticalStaggeredGrid(
    columns: StaggeredGridCells, modifier: Modifier, state: LazyStaggeredGridState, contentPadding: PaddingValues,
    verticalArrangement: Arrangement.Vertical, horizontalArrangement: Arrangement.Horizontal,
    content: LazyStaggeredGridScope.() -> Unit,
) = LazyVerticalStaggeredGrid(
    columns, modifier, state, contentPadding, verticalItemSpacing = verticalArrangement.spacing,
    horizontalArrangement = horizontalArrangement, content = content,
)
