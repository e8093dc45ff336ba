// Stands in for foundation's collection of a node's text context menu data (R8 name q0.h_2; foundation
// 1.8+, none in the 1.7.6 in use, so plain): b(node) = the items the node adds.
package q0

object h_2 {
    @JvmStatic
    fun b(node: r1.o_2): n0.c_2 = n0.c_2((node as j_2).a)
}
