// Stands in for okio.Path (R8 name sl.z_2).
package sl

typealias z_2 = okio.Path
