// Stands in for Coil's AsyncImage (coil3.compose) under the renamed name imageloader.AsyncImage: the
// image at uri, scaled by contentScale.
package imageloader

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

@Composable
fun AsyncImage(uri: Any?, contentDescription: String?, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) =
    coil3.compose.AsyncImage(uri, contentDescription, modifier, contentScale = contentScale)
