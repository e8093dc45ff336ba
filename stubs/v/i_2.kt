// Stands in for foundation's bounds value (R8 name v.i_2; internal there, so plain): a, b, c, d =
// left, top, right, bottom.
package v

class i_2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float)
