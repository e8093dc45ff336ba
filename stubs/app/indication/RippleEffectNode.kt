// Stands in for material-ripple's RippleNode under the renamed name app.indication.RippleEffectNode (internal,
// so plain): what its interaction collector reads: hasValidSize, the buffered presses, handlePressInteraction,
// bounded, the rippleAlpha getter (alphaCallback) and its state layer (actionState).
package app.indication

import androidx.collection.MutableObjectList
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DrawModifierNode
import app.ripple.ActionStateHolder

abstract class RippleEffectNode : Modifier.Node(), DrawModifierNode {
    @JvmField var hasValidSize = false
    @JvmField val pendingInteractions = MutableObjectList<PressInteraction>()
    @JvmField var actionState: ActionStateHolder? = null
    abstract val bounded: Boolean
    abstract val alphaCallback: () -> Any?

    abstract fun handlePressInteraction(interaction: PressInteraction)
}
