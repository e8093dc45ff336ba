// Stands in for a Compose value pairing a layout node with an offset under the renamed name
// app.ui.compose2.OffsetFactor (app.ui.TaskRunner kind 22 builds it with offset 0).
package app.ui.compose2

import layout.MeasureNode

class OffsetFactor(@JvmField val node: MeasureNode, @JvmField val offset: Float)
