// Stands in for foundation's drag-stopped event (R8 name x.v_2; internal there, so plain): a = the
// packed velocity (n3.q_2), b = whether the direction is reversed.
package x

class v_2(@JvmField val a: Long, @JvmField val b: Boolean = false)
