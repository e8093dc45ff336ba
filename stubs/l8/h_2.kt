// Stands in for coil.decode.DataSource (R8 name l8.h_2).
package l8

typealias h_2 = coil.decode.DataSource
