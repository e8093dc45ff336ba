// Stands in for material3's ButtonDefaults (R8 name app.ui.g0_2): a = buttonColors(containerColor,
// contentColor, disabledContainerColor, disabledContentColor) in its compiled form (colours as raw
// Long values, then the defaults mask); the field a = ButtonDefaults.ContentPadding.
package app.ui

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.t_2

object g0_2 {
    @JvmField
    val a: androidx.compose.foundation.layout.PaddingValues = ButtonDefaults.ContentPadding

    @JvmStatic
    fun a(containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long, composer: t_2, defaults: Int): ButtonColors {
        val method = ButtonDefaults::class.java.methods.first { it.name == "buttonColors-ro_MJ88" }
        val colors = method.invoke(
            ButtonDefaults, containerColor, contentColor, disabledContainerColor, disabledContentColor, composer.real, 0, defaults,
        ) as ButtonColors
        composer.sync()
        return colors
    }
}
