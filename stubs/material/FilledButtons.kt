// Stands in for material3's ButtonKt under the renamed name material.FilledButtons: button = Button in
// compiled form, as app.ui.x4_2.b (a null left to the defaults mask stays null).
package material

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.ui.x4_2

object FilledButtons {
    @JvmStatic
    fun button(
        onClick: Function0<*>, modifier: Modifier, enabled: Boolean, shape: Shape, colors: ButtonColors, elevation: ButtonElevation?,
        border: BorderStroke?, contentPadding: PaddingValues?, content: Any?, composer: t_2, changed: Int, defaults: Int,
    ) = x4_2.b(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, content, composer, changed, defaults)
}
