/*
 * Shows a cover image loaded asynchronously through Coil's AsyncImage.
 */
package app.ui.vector

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** A cover loaded from its url. */
@Composable
fun CoverImage(url: String, contentDescription: String?, modifier: Modifier, contentScale: ContentScale) {
    // The url is the model; the caller's modifier and contentScale size and crop it.
    AsyncImage(model = url, contentDescription = contentDescription, modifier = modifier, contentScale = contentScale)
}
