// Stands in for coil3.request.ImageRequest (R8 name y8.g_2).
package y8

typealias g_2 = coil3.request.ImageRequest
