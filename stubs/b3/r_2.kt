// Stands in for a compose-ui text class (R8 name b3.r_2) that the tree only builds with a kind; plain.
package b3

class r_2(@JvmField val kind: Int)
