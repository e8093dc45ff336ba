// Stands in for a foundation text modifier node (R8 name t0.n_2; internal, so plain).
package t0

abstract class n_2
