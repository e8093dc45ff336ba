// Stands in for material-ripple's StateLayer under the renamed name app.ripple.ActionStateHolder (internal, so
// plain): bounded, the rippleAlpha getter, the animated alpha, the active interactions and the current one.
package app.ripple

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.Interaction

class ActionStateHolder {
    @JvmField var bounded = false
    @JvmField var alphaCallback: Any? = null
    lateinit var animatedAlpha: Animatable<Float, AnimationVector1D>
    @JvmField var interactions: MutableList<Interaction> = ArrayList()
    @JvmField var currentInteraction: Interaction? = null
}
