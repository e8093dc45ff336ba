// Stands in for an RDelivery SDK class (R8 name m.a_2) that the kind-29 holder keeps; plain.
package m

open class a_2
