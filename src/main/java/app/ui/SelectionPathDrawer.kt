/*
 * Acts as a single callable that either places a Placeable in a placement scope or adds a text
 * range's outline to a Path, with kind choosing the branch. Kind 0 centers the placeable in an x
 * by y area, and kinds 1 and 2 place it at x, y. Any other kind treats x and y as a range of text
 * indices within the paragraph it is given.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.ParagraphInfo
import kotlin.math.roundToInt

class SelectionPathDrawer(
    val path: Any,
    val x: Int,
    val y: Int,
    val kind: Int
) :
    (Any?) -> Unit {

    /**
     * Always produces kind 0, so objects built this way center their Placeable.
     */
    constructor(x: Int, path: Placeable, y: Int) : this(path, x, y, 0)

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val path = this.path as Placeable
                with(p1 as Placeable.PlacementScope) {
                    // Each axis gets half of the leftover space, rounded. With x 100 and width 30,
                    // the column is (100 - 30) / 2 = 35, and a negative difference moves the
                    // placeable up or left.
                    path.place(
                        ((x - path.width) / 2.0f).roundToInt(),
                        ((y - path.height) / 2.0f).roundToInt()
                    )
                }
            }
            1 -> {
                val path = this.path as Placeable
                with(p1 as Placeable.PlacementScope) {
                    path.place(x, y)
                }
            }
            2 -> {
                val path = this.path as Placeable
                with(p1 as Placeable.PlacementScope) {
                    path.place(x, y)
                }
            }
            else -> {
                val path = this.path as Path
                val info = p1 as ParagraphInfo
                // x and y are indices into the whole text, and they are turned into indices local
                // to this paragraph before its path is requested.
                val start = with(info) { x.toLocalIndex() }
                val end = with(info) { y.toLocalIndex() }
                val rangePath = info.paragraph.getPathForRange(start, end)
                // Move the paragraph-local path to the paragraph's position.
                rangePath.translate(Offset(0.0f, info.top))
                // The outline is added to the shared Path, so calling this once per paragraph
                // builds up one outline across paragraphs.
                path.addPath(rangePath)
            }
        }
    }

}
