// Stands in for foundation's LazyListLayoutInfo under the renamed name app.ui.vector.LazyLayoutResult:
// packedViewportSize() = viewportSize as its packed Long (width high, height low).
package app.ui.vector

import androidx.compose.foundation.lazy.LazyListLayoutInfo

typealias LazyLayoutResult = LazyListLayoutInfo

fun LazyListLayoutInfo.packedViewportSize(): Long =
    (viewportSize.width.toLong() shl 32) or (viewportSize.height.toLong() and 0xffffffffL)
