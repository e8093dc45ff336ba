// Stands in for compose-ui's AndroidPopup_androidKt (R8 name r3.n_2), in compiled form:
// b = Popup(alignment, offset, properties, content) with no dismiss callback; a = Popup(position
// provider, onDismissRequest, properties, content) with the caller's defaults mask.
package r3

import androidx.compose.runtime.t_2
import composebridge.callCompiled

object n_2 {
    private val popups: Class<*> = Class.forName("androidx.compose.ui.window.AndroidPopup_androidKt")

    @JvmStatic
    fun b(alignment: androidx.compose.ui.Alignment, offset: Long, properties: z_2, content: Any, composer: t_2, changed: Int) {
        callCompiled(popups, "Popup-K5zGePQ", alignment, offset, null, properties.real, content, composer, changed, 0)
    }

    @JvmStatic
    fun a(positionProvider: androidx.compose.ui.window.PopupPositionProvider, onDismissRequest: Any?, properties: z_2, content: Any,
          composer: t_2, changed: Int, defaults: Int) {
        callCompiled(popups, "Popup", positionProvider, onDismissRequest, properties.real, content, composer,
            changed, defaults)
    }
}
