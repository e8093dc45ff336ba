// Stands in for a Compose animation state under the renamed name app.animation.ValueAnimator: currentValue() is
// its value.
package app.animation

interface ValueAnimator {
    fun currentValue(): Any?
}
