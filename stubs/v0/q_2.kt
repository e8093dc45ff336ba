// Stands in for foundation's text Selection (R8 name v0.q_2; internal in foundation, so plain):
// a = the start anchor, b = the end anchor, c = whether the handles are crossed.
package v0

data class q_2(@JvmField val a: p_2, @JvmField val b: p_2, @JvmField val c: Boolean)
