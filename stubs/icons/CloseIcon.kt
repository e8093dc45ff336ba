// Stands in for material-icons' Icons.Filled.Close under the renamed getter icons.getCloseIcon.
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

fun getCloseIcon(): ImageVector = Icons.Filled.Close
