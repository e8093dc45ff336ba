// Stands in for coil3.Extras.Builder (R8 name i8.h_2).
package i8

typealias h_2 = coil3.Extras.Builder
