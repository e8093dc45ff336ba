// Stands in for a compose-ui modifier node (R8 name q3.n_2; internal to the library, so plain).
package q3

abstract class n_2
