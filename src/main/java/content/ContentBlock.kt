package content

import androidx.compose.runtime.t_2
import app.ui.AppButton

/**
 * Composable content shared at file level (R8 group of content), by [kind]: 14 is the label of the
 * follow list's reload button, "重试", in the button's own text style.
 */
class ContentBlock(private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as t_2
        if (c.S((changed as Int) and 1, (changed and 17) != 16)) {
            AppButton.text("重试", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, c, 6, 0, 262142)
        } else {
            c.V()
        }
        return Unit
    }
}
