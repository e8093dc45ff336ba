// Stands in for foundation's node that adds items to the text context menu (R8 name q0.j_2; foundation
// 1.8+, none in the 1.7.6 in use, so plain): a = its items.
package q0

open class j_2(@JvmField var a: List<n0.h_2>) : r1.o_2()
