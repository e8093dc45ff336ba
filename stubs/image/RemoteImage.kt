// Stands in for Coil's AsyncImage under the renamed name image.RemoteImage: show(model,
// contentDescription, modifier, ...) in compiled form; the rest is left to its defaults (mask 2040); image(model,
// contentDescription, modifier, contentScale) the same with the given scale; RemoteImage(model, contentDescription,
// modifier, contentScale) is that call as a composable.
package image

import androidx.compose.runtime.Composable
import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import coil.compose.AsyncImage
import composebridge.composeIn

object RemoteImage {
    @JvmStatic
    fun show(model: Any?, contentDescription: String?, modifier: Modifier, placeholder: Any?, composer: t_2, changed: Int, defaults: Int) =
        composeIn(composer, changed) { AsyncImage(model, contentDescription, modifier) }

    @JvmStatic
    fun image(model: Any?, contentDescription: String?, modifier: Modifier, contentScale: androidx.compose.ui.layout.ContentScale,
        composer: t_2, changed: Int, defaults: Int) =
        composeIn(composer, changed) { AsyncImage(model, contentDescription, modifier, contentScale = contentScale) }
}

@Composable
fun RemoteImage(model: Any?, contentDescription: String?, modifier: Modifier, contentScale: androidx.compose.ui.layout.ContentScale) =
    AsyncImage(model, contentDescription, modifier, contentScale = contentScale)
