// Stands in for the supertypes and types R8 gave the merged class app.animation.Logger2 under renamed
// names in its own package: ZeroArgCallbackLike (two frame-timing getters, as of an animated image
// frame: getDurationMillis/getDelayMillis) and MotionVector (androidx.compose.animation.core.AnimationVector).
package app.animation

typealias MotionVector = androidx.compose.animation.core.AnimationVector

interface ZeroArgCallbackLike {
    fun getDurationMillis(): Int

    fun getDelayMillis(): Int
}
