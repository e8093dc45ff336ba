// Stands in for foundation's ScrollingLogic under the renamed name app.scrolling.ScrollDispatcher, as a fling's
// animation step reads it: scrollBy(overscroll, delta) = the part of delta the scroll took; plain.
package app.scrolling

class ScrollDispatcher(private val consume: (Float) -> Float) {
    @Suppress("UNUSED_PARAMETER")
    fun scrollBy(overscroll: Any?, delta: Float): Float = consume(delta)
}
