// Stands in for a pointer-event handler of foundation's text field (R8 name bh.t_2; internal, so plain).
package bh

abstract class t_2
