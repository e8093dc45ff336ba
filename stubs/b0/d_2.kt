// Stands in for androidx.compose.foundation.layout.Arrangement.Vertical (R8 name b0.d_2), the type
// the vertical constants of b0.i_2 are read as.
package b0

import androidx.compose.foundation.layout.Arrangement

interface d_2 : Arrangement.Vertical
