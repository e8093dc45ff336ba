// Stands in for material-icons' Filled.Image holder (R8 name tc.d_2; private there, so plain): d = the
// built vector, null until its first use builds it.
package tc

import androidx.compose.ui.graphics.vector.ImageVector

object d_2 {
    @JvmField var d: ImageVector? = null
}
