/*
 * Wraps slot content in a Material3 Surface that uses the caller's modifier and shape.
 */
package surfaces

import androidx.compose.material3.Surface
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.t_2
import composebridge.composeIn
import content.SlotContent
import shapes.SurfaceShape
import ui.UiModifier

/** content on a surface of the given shape (ComposeSlotLambda 9). */
object Surfaces {
    /**
     * The content slot gets the current composer through t_2.wrap and 0 as its changed flags, so
     * none of the caller's flags reach it.
     */
    @JvmStatic
    fun surface(modifier: UiModifier, shape: SurfaceShape, content: SlotContent, composer: t_2, changed: Int) =
        composeIn(composer, changed) { Surface(modifier, shape) { content(t_2.wrap(currentComposer), 0) } }
}
