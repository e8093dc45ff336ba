// Stands in for material3's Tooltip file under the renamed name app.ui.DraftSaveState (R8 merged it
// with other material3 files; app/ui/SizeConstants holds its caret size and PlainTooltipMaxWidth):
// Content = PlainTooltip(content) with every default, as R8 shrank it (with no caret its TooltipScope
// receiver is unused and dropped, so a scope without an anchor stands in).
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui

import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.t_2
import composebridge.composeIn

object DraftSaveState {
    // material3's own scope (internal there), with no anchor.
    private val noAnchor = Class.forName("androidx.compose.material3.TooltipScopeImpl")
        .getConstructor(Function0::class.java).newInstance({ null } as () -> Any?) as TooltipScope

    @JvmStatic
    fun Content(content: l1.e_2, composer: t_2, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        val body = (content as Any) as @Composable () -> Unit
        composeIn(composer, changed) {
            with(noAnchor) { PlainTooltip(content = body) }
        }
    }
}
