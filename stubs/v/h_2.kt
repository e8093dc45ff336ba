// Stands in for foundation's copied bounds (R8 name v.h_2; internal there, so plain): a, b, c, d =
// left, top, right, bottom.
package v

class h_2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float)
