package app.icons

import androidx.compose.ui.graphics.vector.ImageVector

/** Icons built once in code and reused: the edit icon (UiActionDispatcher kind 9). */
object IconCache {
    @JvmStatic
    var editIcon: ImageVector? = null
}
