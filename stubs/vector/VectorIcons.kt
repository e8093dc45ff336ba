// Stands in for androidx.compose.ui.graphics.vector's ImageVector, its builder and PathNode's cases
// under the renamed package vector (ChannelReader's icons): VectorIcon = ImageVector, VectorIconBuilder
// = the builder app.vector.VectorImageBuilder hands on to, PathCommand = PathNode, MoveCommand/
// LineCommand/RelativeLineCommand = its MoveTo/LineTo/RelativeLineTo, CloseCommand.instance = Close,
// VectorDefaults = app.vector.VectorDefaults.
package vector

import androidx.compose.ui.graphics.vector.PathNode

typealias VectorIcon = androidx.compose.ui.graphics.vector.ImageVector

typealias VectorIconBuilder = app.vector.VectorImageBuilder

typealias VectorDefaults = app.vector.VectorDefaults

typealias PathCommand = PathNode

typealias MoveCommand = PathNode.MoveTo

typealias LineCommand = PathNode.LineTo

typealias RelativeLineCommand = PathNode.RelativeLineTo

object CloseCommand {
    @JvmField val instance: PathNode = PathNode.Close
}
