// Stands in for material3's tooltip long-press collector (R8 lambda renamed app.anchored.FlowTask, kind 0): once the
// press flag turns false the shown tooltip is dismissed.
package app.anchored

import androidx.compose.material3.TooltipState
import kotlin.coroutines.Continuation

class FlowTask(
    private val tooltip: TooltipState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("unused") private val kind: Int,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(pressed: Boolean) {
        if (!pressed) tooltip.dismiss()
    }
}
