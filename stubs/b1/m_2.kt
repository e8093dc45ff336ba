// Stands in for androidx.compose.foundation.gestures.DragScope as a draggable node's drag hands it on
// (R8 name b1.m_2).
package b1

typealias m_2 = androidx.compose.foundation.gestures.DragScope
