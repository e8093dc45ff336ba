// Stands in for an RDelivery SDK class (R8 name m.a_2) that the kind-29 holder keeps (PlatformHelper is one); plain.
package m

open class a_2
