// Stands in for an R8 group of drag-delta lambdas (R8 name app.animation.r1_2), each delta a packed offset:
// kind 11 drags the scope a (a DragScope) by the delta along the orientation of the node b (q0_2);
// kind 12 scrolls the nested scroll scope a (h2_2) by the delta as user input (source 1).
package app.animation

class r1_2(@JvmField val a: Any?, @JvmField val kind: Int, @JvmField val b: Any?) : (Any?) -> Any? {
    override fun invoke(delta: Any?): Any? {
        val packed = delta as Long
        when (kind) {
            11 -> {
                val vertical = (b as app.ui.gesture.q0_2).J == app.ui.gesture.l1_2.Vertical
                val bits = if (vertical) packed.toInt() else (packed ushr 32).toInt()
                (a as b1.m_2).dragBy(Float.fromBits(bits))
            }
            12 -> (a as app.ui.gesture.h2_2).a(packed, 1)
            else -> throw IllegalStateException("kind $kind")
        }
        return Unit
    }
}
