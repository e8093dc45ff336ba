/*
 * Two suspending helpers. The first passes to animatable.a either the end state from animatable.c,
 * when the predicate animatable.d accepts it, or else the current value. The second packs a float
 * into an x1.b_2, runs the action stored under y2.m_2.e, and unpacks a float from its result.
 */
package app.ui

suspend fun AnimateFloatSuspend(target: a1.t5, endValue: Float) {
    val animatable = target.d
    val currentValue = (animatable.g as androidx.compose.runtime.t2<*>).value as a1.u5
    val endState = animatable.c(animatable.g(), endValue, currentValue)
    if (animatable.d.invoke(endState) as Boolean) {
        animatable.a(endState, v.c1_2.Default, b1.b_2(animatable, endValue, null))
    } else {
        animatable.a(currentValue, v.c1_2.Default, b1.b_2(animatable, endValue, null))
    }
}

suspend fun AnimateFloatSuspend(config: x2.c_2, value: Float): Float {
    val animatable = config.a.d
    val config2 = y2.m_2.e
    // The stored entry is a suspending function from offset to offset.
    val offsetAction = animatable.a.g(config2) as (suspend (x1.b_2) -> x1.b_2)?
        ?: throw kotlin.jvm.internal.q_2.e("Required value was null.")
    // The looked-up value is not used.
    config.a.d.c(y2.w_2.v) as y2.k
    // The upper 32 bits are zero and the lower 32 hold the float's raw bits; the return statement
    // reads those same low bits back.
    val offset = x1.b_2((0x00000000.toLong() shl 32) or (value.toRawBits().toLong() and 0xFFFFFFFF))
    val result = offsetAction(offset)
    return java.lang.Float.intBitsToFloat((result.a and 0xFFFFFFFF).toInt())
}
