package labels

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.t_2
import composebridge.composeIn
import ui.UiModifier

/** A title with its value on the same row (ComposeSlotLambda's default kind). */
object LabelViews {
    @JvmStatic
    fun labeledValue(title: String, value: String, modifier: UiModifier, composer: t_2, changed: Int) =
        composeIn(composer, changed) {
            Row(modifier, horizontalArrangement = Arrangement.SpaceBetween) {
                Text(title)
                Text(value)
            }
        }
}
