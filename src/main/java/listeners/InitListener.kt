package listeners

import androidx.compose.material3.Text
import androidx.compose.runtime.t_2
import composebridge.composeIn

/**
 * The app's merged composable lambda listeners.InitListener: kind 27 is app.tags.TagsEditor's
 * lambdaTagItem, a tag's label ("标签", as TagCountLabel words it); nothing in the tree shows it yet.
 */
class InitListener(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as t_2
        val changed = (p2 as Number).toInt()
        if (composer.S(changed and 1, (changed and 3) != 2)) composeIn(composer, 0) { Text("标签") } else composer.V()
        return Unit
    }
}
