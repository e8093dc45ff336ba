package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.t_2

/**
 * The web page's close button content, tinted [color]: kind 3 the corner button over the page, 4
 * the title row's left side, 5 its right side; each draws the close icon.
 */
class ColoredIconContent(
    val color: Long,
    val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as t_2
        val flags = changed as Int
        if (c.S(flags and 1, (flags and 3) != 2)) {
            a1.z1_2.b(Icons.Filled.Close, null, null, color, c, 48, 4)
        } else {
            c.V()
        }
        return Unit
    }
}
