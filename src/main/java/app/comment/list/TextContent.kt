package app.comment.list

import androidx.compose.material3.Text
import androidx.compose.runtime.t_2
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import composebridge.composeIn

/**
 * The R8 group of text contents under app.comment.list, chosen by [kind] (receiver, composer, changed).
 * Kind 8 is the label of the last intro page's button (onboarding IntroPageContent): the string
 * [resId], none when it is null.
 */
class TextContent(private val kind: Int, private val resId: Int?) : (Any?, t_2, Int) -> Unit {
    override fun invoke(scope: Any?, composer: t_2, changed: Int) = when (kind) {
        8 -> composeIn(composer, changed) { resId?.let { Text(stringResource(it), fontSize = 16.sp) } }
        else -> throw IllegalStateException("kind $kind")
    }
}
