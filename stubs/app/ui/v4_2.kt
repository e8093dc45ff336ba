// Stands in for material3's ProgressIndicatorKt (R8 name app.ui.v4_2): a = the indeterminate
// CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap, gapSize) of the
// newer material3; 1.3 has no gapSize, so the gap is left to the library and its mask bit dropped.
package app.ui

import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import composebridge.callCompiled

object v4_2 {
    @JvmStatic
    fun a(
        modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int,
        @Suppress("UNUSED_PARAMETER") gapSize: Float, composer: t_2, changed: Int, defaults: Int,
    ) {
        callCompiled(
            Class.forName("androidx.compose.material3.ProgressIndicatorKt"), "CircularProgressIndicator-LxG7B9w",
            modifier, color, strokeWidth, trackColor, strokeCap, composer, changed, defaults and 31,
        )
    }
}
