package app.coroutine

import app.animation.c_2

/**
 * Hands snapTo to anim unchanged; nothing here clamps or checks it.
 */
suspend fun floatAnimationCoroutine(anim: c_2<Float, *>, snapTo: Float) {
    anim.f(snapTo)
}
