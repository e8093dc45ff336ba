// Stands in for a Compose runtime internal class (R8 name l1.a_2) that the tree only builds with an
// Int; plain.
package l1

class a_2(@JvmField val a: Int)
