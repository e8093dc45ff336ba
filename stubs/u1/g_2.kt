// Stands in for material-icons' icon getters as R8 merged them (R8 name u1.g_2): q = the back arrow (the
// "返回" icon), Icons.AutoMirrored.Filled.ArrowBack.
package u1

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

object g_2 {
    @JvmStatic
    fun q(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
}
