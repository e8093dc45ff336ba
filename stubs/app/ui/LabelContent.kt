// Stands in for the tooltip lambda of material3's sheet drag handle (R8 merged class, renamed
// app.ui.LabelContent): kind 0 = PlainTooltip { Text(label) } in the TooltipBox's scope.
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui

import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composer
import composebridge.composeIn

class LabelContent(private val kind: Int, private val label: String) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        composeIn(composer as Composer, changed as Int) {
            with(scope as TooltipScope) { PlainTooltip { Text(label) } }
        }
        return Unit
    }
}
