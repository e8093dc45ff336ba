// Stands in for a library value (R8 name z9.b_2) that z9.a_2 wraps; plain.
package z9

open class b_2
