// Stands in for the library wrapper of a z9.b_2 (R8 name z9.a_2); plain: b = the wrapped value.
package z9

class a_2(@JvmField val b: b_2)
