// Stands in for Coil's AsyncImageKt (R8 name j8.k): a = AsyncImage(model, contentDescription,
// modifier, contentScale) in its compiled form (the flags and defaults mask are the caller's; the
// real call takes its own defaults).
package j8

import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import composebridge.composeIn

object k {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(model: Any?, contentDescription: String?, modifier: Modifier, contentScale: ContentScale, composer: t_2, changed: Int, defaults: Int) {
        composeIn(composer.real, 0) { coil3.compose.AsyncImage(model, contentDescription, modifier, contentScale = contentScale) }
    }
}
