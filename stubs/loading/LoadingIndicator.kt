// Stands in for material3's CircularProgressIndicator (indeterminate) under the renamed name
// loading.LoadingIndicator: LoadingIndicator(modifier) = CircularProgressIndicator(modifier), and the object's show
// the same in compiled form; LoadingAnimation(modifier), the lists' loading animation, shows the same indicator.
package loading

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun LoadingIndicator(modifier: Modifier) = CircularProgressIndicator(modifier)

/** show(modifier, ...) = CircularProgressIndicator(modifier) in compiled form; the rest keeps its defaults. */
object LoadingIndicator {
    @JvmStatic
    fun show(
        modifier: Modifier, strokeWidth: Float, gapSize: Float, color: Long, trackWidth: Float, strokeCap: Int, size: Float, trackColor: Any?,
        composer: androidx.compose.runtime.t_2, changed: Int, defaults: Int,
    ) = composebridge.composeIn(composer, changed) { CircularProgressIndicator(modifier) }
}

@Composable
fun LoadingAnimation(modifier: Modifier) = CircularProgressIndicator(modifier)
