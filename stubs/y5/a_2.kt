// Stands in for a media3 class (R8 name y5.a_2) used as a map key by the kind-22 holder; plain.
package y5

open class a_2
