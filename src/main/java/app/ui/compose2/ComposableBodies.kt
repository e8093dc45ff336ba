package app.ui.compose2

import androidx.compose.material3.Text
import androidx.compose.runtime.t_2
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import composebridge.composeIn

/** Button bodies (receiver, composer, changed) chosen by [kind]: 12 is the label of the feed end screen's button. */
class ComposableBodies(private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            12 -> composeIn((composer as t_2).real, 0) {
                Text("去看看", fontSize = 16.sp, fontWeight = FontWeight.Medium)
            }
            else -> error("ComposableBodies kind $kind is not held here")
        }
        return Unit
    }
}
