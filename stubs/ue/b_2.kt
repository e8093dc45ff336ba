// Stands in for an R8 lambda group of frame callbacks (R8 name ue.b_2; plain).
package ue

class b_2(@JvmField val kind: Int) : (Long) -> Unit {
    override fun invoke(frameTimeMillis: Long) {}
}
