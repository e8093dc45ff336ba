// Stands in for an R8 lambda group of compose foundation's text selection (R8 name a1.t3_2) whose
// bodies the tree does not show; plain: kind picks the body, a and b are the captured values.
package a1

class t3_2(@JvmField val a: Any?, @JvmField val kind: Int, @JvmField val b: Any?)
