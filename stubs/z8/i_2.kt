// Stands in for coil3.size.Size (R8 name z8.i_2).
package z8

typealias i_2 = coil3.size.Size
