// Stands in for MutatorMutex's Mutator (R8 name t.l0_2; private there, so plain): a = its job.
package t

class l0_2(@JvmField val a: lk.e1_2)
