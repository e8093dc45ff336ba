// Stands in for androidx.compose.foundation.shape.RoundedCornerShape (R8 name j0.d_2), as j0.e_2.a
// makes it.
package j0

typealias d_2 = androidx.compose.foundation.shape.RoundedCornerShape
