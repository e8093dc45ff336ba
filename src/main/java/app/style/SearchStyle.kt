package app.style

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/** The search row's colours (app.ui.ComposeContentLambda's default kind), as packed colour values. */
object AppColors {
    /** The rounded box behind the magnifier and the field. */
    @JvmField val searchBackground: Long = Color(0xFF232229).value.toLong()

    /** The magnifier and the "搜索" hint while the field is empty. */
    @JvmField val hint: Long = Color.White.copy(alpha = 0.5f).value.toLong()

    /** The typed text. */
    @JvmField val text: Long = Color.White.value.toLong()
}

object SearchDefaults {
    /** The label of the search row's TextButton, which submits the typed text. */
    @JvmField
    val buttonContent: @Composable RowScope.() -> Unit = {
        Text("搜索", color = Color.White, fontSize = 14.sp)
    }
}
