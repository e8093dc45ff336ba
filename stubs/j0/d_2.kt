// Stands in for androidx.compose.foundation.shape.RoundedCornerShape (R8 name j0.d_2); see e_2.
package j0

typealias d_2 = androidx.compose.foundation.shape.RoundedCornerShape
