// Stands in for androidx.compose.animation.core.Animatable under the renamed name app.animation.ValueAnimator,
// wrapping the real one: value()/currentValue() = its value, state = its target value's state,
// animateTo = animateTo(target, spec).
package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableStateRef

@Suppress("UNCHECKED_CAST")
open class ValueAnimator(@JvmField val real: Animatable<Any?, *>) {
    constructor(initialValue: Float) : this(Animatable(initialValue) as Animatable<Any?, *>)

    // The library keeps the target's state private; it is reached by reflection.
    @JvmField
    val state: MutableStateRef<Any?> = MutableStateRef(
        Animatable::class.java.getDeclaredField("targetValue\$delegate").also { it.isAccessible = true }.get(real) as MutableState<Any?>,
    )

    fun value(): Any? = real.value

    fun currentValue(): Any? = real.value

    suspend fun animateTo(target: Any?, spec: AnimationSpec<*>?) {
        if (spec == null) real.animateTo(target) else real.animateTo(target, spec as AnimationSpec<Any?>)
    }
}
