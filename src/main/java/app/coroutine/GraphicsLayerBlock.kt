/*
 * Holds translation, scale and alpha values and, when invoked, passes them to the receiver in a
 * fixed order, with scale going to two calls.
 */
package app.coroutine

import y1.b
import y1.h0_2
import y1.j
import y1.k
import y1.w
import y1.x

class GraphicsLayerBlock(
    private val translationX: Float,
    private val translationY: Float,
    private val scale: Float,
    private val alpha: Float,
) : (h0_2) -> Unit {

    override fun invoke(p1: h0_2) {
        p1.w(translationX)
        p1.x(translationY)
        p1.j(scale)
        p1.k(scale)
        p1.b(alpha)
    }
}
