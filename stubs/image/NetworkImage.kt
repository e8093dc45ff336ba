// Stands in for Coil's AsyncImage (coil3.compose, with the singleton image loader) under the renamed
// name image.NetworkImage: the image at model, scaled by contentScale.
package image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage

@Composable
fun NetworkImage(model: Any?, contentDescription: String?, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) =
    AsyncImage(model, contentDescription, modifier, contentScale = contentScale)
