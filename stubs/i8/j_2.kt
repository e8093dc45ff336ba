// Stands in for coil3's memory-cache value a request's placeholder came from (R8 name i8.j_2; internal,
// so plain).
package i8

class j_2
