// Stands in for material3's ProgressIndicatorKt under the renamed name indicators.ProgressIndicators:
// indicator = the indeterminate CircularProgressIndicator(modifier); the callers leave every other
// parameter to its default (defaults mask 254).
package indicators

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import composebridge.composeIn

object ProgressIndicators {
    @JvmStatic
    fun indicator(
        modifier: Modifier, p1: Float, p2: Float, p3: Long, p4: Float, p5: Int, p6: Float, p7: Any?, composer: t_2,
        changed: Int, defaults: Int,
    ) = composeIn(composer, 0) { CircularProgressIndicator(modifier) }
}
