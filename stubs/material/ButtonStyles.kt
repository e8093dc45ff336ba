// Stands in for material3's ButtonDefaults under the renamed name material.ButtonStyles: contentPadding =
// ContentPadding (also padding), colors = buttonColors in compiled form (as app.ui.g0_2.a); material.AppButtonDefaults is
// the same facade under the name another file gives it. textButtonColors = textButtonColors(containerColor,
// contentColor) as R8 shrank it (the disabled colours, always defaults, gone); the mask keeps its bits.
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

    @JvmStatic
    fun textButtonColors(containerColor: Long, contentColor: Long, composer: t_2, defaults: Int): ButtonColors {
        val method = ButtonDefaults::class.java.methods.first { it.name == "textButtonColors-ro_MJ88" }
        val colors = method.invoke(ButtonDefaults, containerColor, contentColor, 0L, 0L, composer.real, 0, defaults) as ButtonColors
        composer.sync()
        return colors
    }
}
