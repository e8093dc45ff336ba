// Stands in for foundation's bring-into-view pieces under renamed names: ResponderNode = BringIntoViewResponderNode
// (contentInView = its responder, the scrollable's ContentInViewNode) and LocalRectProvider = its localRect lambda:
// the child's bounds in the node's coordinates, null once detached.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.relocation

import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.requireLayoutCoordinates

typealias ResponderNode = BringIntoViewResponderNode

val BringIntoViewResponderNode.contentInView: ContentInViewNode get() = responder as ContentInViewNode

class LocalRectProvider(
    private val node: BringIntoViewResponderNode,
    private val child: LayoutCoordinates,
    private val bounds: () -> Rect?,
) : () -> Rect? {
    override fun invoke(): Rect? {
        if (!node.isAttached || !child.isAttached) return null
        val rect = bounds() ?: return null
        return rect.translate(node.requireLayoutCoordinates().localBoundingBoxOf(child, false).topLeft)
    }
}
