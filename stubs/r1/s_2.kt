// Stands in for androidx.compose.ui's ZIndexElement (R8 name r1.s_2): the modifier Modifier.zIndex(zIndex).
package r1

import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex

class s_2(zIndex: Float) : Modifier by Modifier.zIndex(zIndex)
