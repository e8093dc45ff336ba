// Stands in for foundation's AnchoredDraggable pieces under the renamed package app.anchored:
// DraggableAnchors, AnchoredDragScope, AnchoredDraggableState (the real ones), DragFinishedSignal =
// AnchoredDragFinishedSignal (internal in the library), and a state's anchoredDragScope (private
// there, reached through its synthetic accessor).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.anchored

typealias DraggableAnchors<T> = androidx.compose.foundation.gestures.DraggableAnchors<T>

typealias AnchoredDragScope = androidx.compose.foundation.gestures.AnchoredDragScope

typealias AnchoredDraggableState<T> = androidx.compose.foundation.gestures.AnchoredDraggableState<T>

typealias DragFinishedSignal = androidx.compose.foundation.gestures.AnchoredDragFinishedSignal

private val scopeAccessor = androidx.compose.foundation.gestures.AnchoredDraggableState::class.java
    .getMethod("access\$getAnchoredDragScope\$p", androidx.compose.foundation.gestures.AnchoredDraggableState::class.java)

val androidx.compose.foundation.gestures.AnchoredDraggableState<*>.anchoredDragScope: AnchoredDragScope
    get() = scopeAccessor.invoke(null, this) as AnchoredDragScope
