// Stands in for a compose-ui modifier node's callback holder (R8 name x1.c_2; internal, so plain).
package x1

abstract class c_2
