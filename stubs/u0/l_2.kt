// Stands in for an R8 facade of compose helpers (R8 name u0.l_2), plain: c(value, key1, key2,
// effect) applies effect(value) after each composition (a SideEffect), as activity-compose's
// BackHandler keeps its handler's enabled flag in step; p() = material-icons' Icons.Filled.Close (the
// "取消" icon).
package u0

import androidx.compose.runtime.t_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector
import composebridge.Compiled

object l_2 {
    @JvmStatic
    fun c(value: Boolean, key1: Any?, key2: Any?, effect: (Any?) -> Any?, composer: t_2, changed: Int) {
        Compiled.sideEffect({ effect(value); Unit }, composer.real)
        composer.sync()
    }

    @JvmStatic
    fun p(): ImageVector = Icons.Filled.Close
}
