// Stands in for okio.Sink (R8 name sl.j0_2).
package sl

typealias j0_2 = okio.Sink
