/*
 * Places slot content at the top centre or bottom centre of a full-size box and fades it in with
 * the given motion spec when it first enters the composition. SheetAnchor supplies the alignment
 * for that placement.
 */
package sheets

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.t_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import composebridge.composeIn
import content.SlotContent
import motion.MotionState

/** The edge a sheet sits on. */
enum class SheetAnchor(val alignment: Alignment) { TOP(Alignment.TopCenter), BOTTOM(Alignment.BottomCenter) }

/** content held at the anchor's edge, fading in with spec as it first shows (ComposeSlotLambda 10). */
object Sheets {
    @JvmStatic
    fun sheet(spec: MotionState, anchor: SheetAnchor, content: SlotContent, composer: t_2, changed: Int) =
        composeIn(composer, changed) {
            // Opacity starts at 0 and is remembered, so a recomposition does not restart the fade.
            val shown = remember { Animatable(0f) }
            // Because the effect is keyed on Unit, the fade runs once each time the sheet enters
            // the composition, and not again when spec or anchor change.
            LaunchedEffect(Unit) { shown.animateTo(1f, spec) }
            Box(Modifier.fillMaxSize(), contentAlignment = anchor.alignment) {
                // Alpha is read inside graphicsLayer, so each animation frame updates only the
                // layer and does not recompose content. The slot gets the current composer through
                // t_2.wrap and 0 as its changed flags.
                Box(Modifier.graphicsLayer { alpha = shown.value }) { content(t_2.wrap(currentComposer), 0) }
            }
        }
}
