// Stands in for foundation's SelectionHandle composable (internal in the library) under the renamed
// facade selection.SelectionHandles: handle(offsetProvider, isStartHandle, direction, handlesCrossed,
// minTouchTargetSize (packed DpSize), lineHeight, modifier) in compiled form; the 1.7.6 in use sizes
// the handle itself and takes no line height.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package selection

import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.SelectionHandle
import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import composebridge.composeIn

object SelectionHandles {
    @JvmStatic
    fun handle(
        offsetProvider: OffsetProvider, isStartHandle: Boolean, direction: ResolvedTextDirection, handlesCrossed: Boolean,
        minTouchTargetSize: Long, @Suppress("UNUSED_PARAMETER") lineHeight: Float, modifier: Modifier, composer: t_2, changed: Int,
    ) = composeIn(composer, changed) {
        val size = DpSize(Dp(Float.fromBits((minTouchTargetSize shr 32).toInt())), Dp(Float.fromBits(minTouchTargetSize.toInt())))
        SelectionHandle(offsetProvider, isStartHandle, direction, handlesCrossed, size, modifier)
    }
}
