// Stands in for an R8 lambda group of compose-ui (R8 name d2.j0_2; internal, so plain): kind picks
// the body, b is the captured holder.
package d2

class j0_2(@JvmField val kind: Int, @JvmField val b: x1.c_2)
