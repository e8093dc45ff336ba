// Stands in for a navigation owner class (R8 name f3.r_2) whose field a the kind-18 holder reads; plain.
package f3

class r_2(@JvmField val a: Any?)
