// Stands in for material-icons' Icons.AutoMirrored.Filled.ArrowBack under the renamed getter navicons.getArrowBackIcon.
package navicons

import androidx.compose.ui.graphics.vector.ImageVector

fun getArrowBackIcon(): ImageVector = u1.g_2.q()
