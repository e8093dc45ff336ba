// Stands in for foundation's TextDragObserver (internal in the library) under the renamed name textfield.DragObserver.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package textfield

typealias DragObserver = androidx.compose.foundation.text.TextDragObserver
