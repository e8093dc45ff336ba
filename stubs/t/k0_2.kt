// Stands in for MutatorMutex's MutationInterruptedException (R8 name t.k0_2; private there, so plain).
package t

class k0_2(message: String) : java.util.concurrent.CancellationException(message)
