// Stands in for coil3.EventListener (R8 name i8.f_2).
package i8

typealias f_2 = coil3.EventListener
