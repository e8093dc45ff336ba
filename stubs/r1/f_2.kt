// Stands in for androidx.compose.ui.BiasAlignment.Horizontal (R8 name r1.f_2), the type the
// horizontal constants of r1.c_2 are read as.
package r1

import androidx.compose.ui.Alignment

interface f_2 : Alignment.Horizontal
