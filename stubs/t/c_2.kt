// Stands in for androidx.compose.animation.core.Animatable (R8 name t.c_2), holding the real one:
// constructor(initial, converter, threshold, mask) = Animatable(initial, converter, threshold); animationState = asState();
// d = value; c = animateTo(target, spec) in its compiled form or as a suspend call (velocity and end block defaulted).
package t

import androidx.compose.animation.core.Animatable

class c_2(@JvmField val real: Animatable<*, *>) {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    constructor(initialValue: Any?, converter: androidx.compose.animation.core.TwoWayConverter<*, *>, visibilityThreshold: Any?, mask: Int) :
        this(Animatable(initialValue, converter as androidx.compose.animation.core.TwoWayConverter<Any?, androidx.compose.animation.core.AnimationVector>, visibilityThreshold))

    val animationState: androidx.compose.runtime.State<*> get() = real.asState()

    fun d(): Any? = real.value

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
        fun c(animatable: c_2, target: Any?, spec: Any?, initialVelocity: Any?, continuation: kotlin.coroutines.Continuation<*>, mask: Int): Any? =
            pj.callSuspend(continuation) {
                (animatable.real as Animatable<Any?, *>).animateTo(target, spec as androidx.compose.animation.core.AnimationSpec<Any?>)
            }

        /** The same call as Kotlin source makes it (the continuation its own). */
        @JvmStatic
        @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
        suspend fun c(animatable: c_2, target: Any?, spec: Any?, initialVelocity: Any?, mask: Int): Any? =
            (animatable.real as Animatable<Any?, *>).animateTo(target, spec as androidx.compose.animation.core.AnimationSpec<Any?>)
    }
}
