// Stands in for an RDelivery SDK class (R8 name ef.a_2), the owner the kind-8 holder keeps; plain.
package ef

open class a_2
