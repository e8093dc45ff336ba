// Stands in for the drawable leading icon of foundation's text context-menu items (R8 name p0.o_2;
// foundation 1.8+, none in the 1.7.6 in use, so plain): a draws the Drawable with the real Image.
package p0

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.remember
import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import composebridge.composeIn

class o_2 {
    fun a(icon: Drawable, composer: t_2, changed: Int) {
        composeIn(composer.real, changed) {
            val painter = remember(icon) { BitmapPainter(icon.toBitmap().asImageBitmap()) }
            Image(painter, null, Modifier.size(24.dp))
        }
    }
}
