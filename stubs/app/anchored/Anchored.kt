// Stands in for foundation's anchored draggable under renamed names: DraggableAnchors and AnchoredDragScope are the
// real ones; AnchoredDraggableState holds the drag scope its anchoredDrag hands its block (private in foundation), and
// DragFinishedSignal is the cancellation that ends a drag's scope; plain.
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.anchored

import kotlinx.coroutines.CancellationException

typealias DraggableAnchors<T> = androidx.compose.foundation.gestures.DraggableAnchors<T>

typealias AnchoredDragScope = androidx.compose.foundation.gestures.AnchoredDragScope

class AnchoredDraggableState<T>(@JvmField val anchoredDragScope: AnchoredDragScope)

class DragFinishedSignal : CancellationException("Anchored drag finished")
