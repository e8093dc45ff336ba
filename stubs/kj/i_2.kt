// Stands in for kotlin.LazyThreadSafetyMode (R8 name kj.i_2).
package kj

typealias i_2 = kotlin.LazyThreadSafetyMode
