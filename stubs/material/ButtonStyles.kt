// Stands in for material3's ButtonDefaults under the renamed name material.ButtonStyles: contentPadding =
// ContentPadding (also padding), colors = buttonColors in compiled form (as app.ui.g0_2.a); material.AppButtonDefaults is
// the same facade under the name another file gives it.
package material

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.t_2
import app.ui.g0_2

typealias AppButtonDefaults = ButtonStyles

object ButtonStyles {
    @JvmField val contentPadding: PaddingValues = ButtonDefaults.ContentPadding
    @JvmField val padding: PaddingValues = ButtonDefaults.ContentPadding

    @JvmStatic
    fun colors(containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long, composer: t_2, defaults: Int): ButtonColors =
        g0_2.a(containerColor, contentColor, disabledContainerColor, disabledContentColor, composer, defaults)
}
