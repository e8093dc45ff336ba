package app.pager

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayout
import app.ui.PageFeedLayoutLambda
import composebridge.composeIn

/** The concept pager (helpers.ComposeHelpers' LazyPagerContent) in compiled form, as ContentLambda kind 3 calls it. */
object LazyPager {
    /**
     * Pages drag vertically by their offset; on release PageFeedLayoutLambda kind 3 settles on the next, the
     * previous or the same page of [pageCount] (animating there, then calling [onPageChanged] with the page),
     * and kind 4 lays out the window of up to three pages around [currentIndex] in [pages]' slots, page i
     * drawn by [pageContent]. No drag while there are no pages or while a settle animates.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun LazyPagerContent(
        modifier: Modifier, pageCount: Int, currentIndex: MutableState<Int>, pages: SnapshotStateList<PageSlot>,
        onPageChanged: Function1<*, *>, pageContent: Any, composer: Composer, changed: Int,
    ) = composeIn(composer, changed) {
        val scope = rememberCoroutineScope()
        val offset = remember { Animatable(0f) }
        val dragOffset = remember { mutableStateOf(0f) }
        val animating = remember { mutableStateOf(false) }
        val dragStartTime = remember { mutableStateOf(0L) }
        val viewportHeight = remember { mutableStateOf(0) }
        val content = pageContent as @Composable (Int) -> Unit
        val settle = remember(pageCount, currentIndex, onPageChanged) {
            PageFeedLayoutLambda(pageCount, currentIndex, scope, dragOffset, dragStartTime, offset, onPageChanged as (Int) -> Unit, animating)
        }
        val measure = remember(pageCount, currentIndex, pages, content) {
            PageFeedLayoutLambda(pageCount, currentIndex, pages, viewportHeight, content, offset, animating, dragOffset)
        }
        val dragState = rememberDraggableState { delta -> dragOffset.value += delta }
        SubcomposeLayout(
            modifier.draggable(
                dragState, Orientation.Vertical, enabled = pageCount > 0 && !animating.value,
                onDragStarted = { dragStartTime.value = System.currentTimeMillis() },
                onDragStopped = { velocity -> settle(velocity, viewportHeight.value) },
            ),
        ) { constraints -> measure(this, constraints) as MeasureResult }
    }
}
