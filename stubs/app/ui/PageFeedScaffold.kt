// Stands in for material3 Scaffold's internals under renamed names, as PageFeedLayoutLambda kind 0
// measures with them (internal there, so plain): PageFeedSlot = ScaffoldLayoutContent,
// FabPlacementInfo = FabPlacement, PageFeedDefaults.FabMargin = FabSpacing, PageFeedState holds the
// content padding, PageFeedLayoutResult is the placement block.
package app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.dp

enum class PageFeedSlot { TopBar, MainContent, Snackbar, Fab, BottomBar }

class FabPlacementInfo(val left: Int, val height: Int, val width: Int)

object PageFeedDefaults {
    val FabMargin = 16.dp
}

class PageFeedState {
    val contentPadding: MutableState<PaddingValues> = mutableStateOf(PaddingValues(0.dp))
}

/**
 * Places one placeable per slot, whereas material3's Scaffold places every placeable that each
 * slot's subcomposition measured. The positions match: the snackbar is centred plus the left
 * inset, and the bottom bar and FAB sit measured up from the height.
 */
class PageFeedLayoutResult(
    private val content: Placeable,
    private val topBar: Placeable,
    private val snackbar: Placeable,
    private val width: Int,
    private val insets: WindowInsets,
    private val scope: SubcomposeMeasureScope,
    private val height: Int,
    private val snackbarOffsetY: Int,
    private val bottomBar: Placeable,
    private val fabPlacement: FabPlacementInfo?,
    private val fab: Placeable,
    private val fabOffsetY: Int?,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placement: Placeable.PlacementScope) = with(placement) {
        content.place(0, 0)
        topBar.place(0, 0)
        snackbar.place(
            (width - snackbar.width) / 2 + insets.getLeft(scope, scope.layoutDirection),
            height - snackbarOffsetY,
        )
        bottomBar.place(0, height - bottomBar.height)
        if (fabPlacement != null) fab.place(fabPlacement.left, height - fabOffsetY!!)
    }
}
