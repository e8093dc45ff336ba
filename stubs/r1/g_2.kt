// Stands in for androidx.compose.ui.BiasAlignment.Vertical (R8 name r1.g_2), the type the vertical
// constants of r1.c_2 are read as.
package r1

import androidx.compose.ui.Alignment

interface g_2 : Alignment.Vertical
