// Stands in for okio.Source (R8 name sl.h0_2).
package sl

typealias h0_2 = okio.Source
