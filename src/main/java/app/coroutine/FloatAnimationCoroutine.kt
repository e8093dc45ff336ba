/*
 * Snaps the Compose Animatable held in anim.real straight to a value, without animating.
 */
package app.coroutine

import androidx.compose.animation.core.Animatable

@Suppress("UNCHECKED_CAST")
suspend fun floatAnimationCoroutine(anim: t.c_2, snapTo: Float) {
    (anim.real as Animatable<Float, *>).snapTo(snapTo)
}
