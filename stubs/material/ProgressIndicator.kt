// Stands in for material3's ProgressIndicatorKt under the renamed name material.ProgressIndicator:
// show(modifier, color, ...) = the indeterminate CircularProgressIndicator(modifier, color) in
// compiled form, also called as ProgressIndicator(...); stroke width, track colour and cap are left to their
// defaults (mask 60).
package material

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import composebridge.composeIn

object ProgressIndicator {
    @JvmStatic
    fun show(modifier: Modifier, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float, composer: t_2, changed: Int, defaults: Int) =
        composeIn(composer, changed) { CircularProgressIndicator(modifier, Color(color.toULong())) }

    /** show with the colour as a Color (ScreenContentLambda's form). */
    @JvmStatic
    fun circular(modifier: Modifier, color: Color, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float, composer: t_2, changed: Int, defaults: Int) =
        show(modifier, color.value.toLong(), strokeWidth, trackColor, strokeCap, gapSize, composer, changed, defaults)

    operator fun invoke(modifier: Modifier, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float, composer: t_2, changed: Int, defaults: Int) =
        show(modifier, color, strokeWidth, trackColor, strokeCap, gapSize, composer, changed, defaults)
}
