// Stands in for coil.fetch.SourceResult (R8 name n8.i_2).
package n8

typealias i_2 = coil.fetch.SourceResult
