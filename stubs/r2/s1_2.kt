// Stands in for a compose-ui state holder collected by a1.h0_2 kind 16 (R8 name r2.s1_2; internal, so plain).
package r2

abstract class s1_2
