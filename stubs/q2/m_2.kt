// Stands in for an RDelivery SDK class (R8 name q2.m_2) that the kind-29 holder keeps; plain.
package q2

open class m_2
