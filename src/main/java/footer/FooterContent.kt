/*
 * Draws a loading spinner centred across the full width; the scope argument is ignored, and the
 * composer and changed flags must be a t_2 and an Int, or the casts throw.
 */
package footer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.t_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import composebridge.composeIn

/** A list's footer while its next page loads (CropLambda 14, [kind] 4): a spinner. */
class FooterContent(@JvmField val kind: Int, @JvmField val owner: Any?) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        composeIn(composer as t_2, changed as Int) {
            // 12 dp above and below, plus the 24 dp spinner, make the footer 48 dp tall.
            Box(Modifier.fillMaxWidth().padding(vertical = 12.dp), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(Modifier.size(24.dp), strokeWidth = 2.dp)
            }
        }
        return Unit
    }
}
