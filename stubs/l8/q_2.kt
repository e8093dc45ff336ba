// Stands in for coil.decode.ImageSource (R8 name l8.q_2).
package l8

typealias q_2 = coil.decode.ImageSource
