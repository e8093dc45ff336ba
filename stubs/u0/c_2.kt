// Stands in for a compose-ui gesture helper (R8 name u0.c_2; internal, so plain): c runs the node's
// action in its compiled (continuation-passing) form; g is the material icon the drafts list's
// "常见生成问题" pill shows (Icons.Outlined.Info); e is the chevron after the publish page's
// dimension count (Icons.AutoMirrored.Filled.KeyboardArrowRight); a is material3's
// rememberModalBottomSheetState(skipPartiallyExpanded, confirmValueChange) with a defaults mask (2).
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package u0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.outlined.Info
import androidx.compose.ui.graphics.vector.ImageVector
import kotlin.coroutines.Continuation

object c_2 {
    @JvmStatic
    fun c(node: q3.n_2, action: d2.j0_2, continuation: Continuation<*>): Any? = Unit

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(skipPartiallyExpanded: Boolean, confirmValueChange: Any?, composer: androidx.compose.runtime.t_2, changed: Int, defaults: Int): Any? {
        var state: Any? = null
        composebridge.composeIn(composer, changed) {
            state = if (defaults and 2 != 0 || confirmValueChange == null) androidx.compose.material3.rememberModalBottomSheetState(skipPartiallyExpanded)
            else androidx.compose.material3.rememberModalBottomSheetState(skipPartiallyExpanded, confirmValueChange as (androidx.compose.material3.SheetValue) -> Boolean)
        }
        return state
    }

    @JvmStatic
    fun g(): ImageVector = Icons.Outlined.Info

    @JvmStatic
    fun e(): ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight
}
