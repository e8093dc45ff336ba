// Stands in for androidx.compose.ui.layout.ContentScale.Companion under the renamed name measure.ScaleModes:
// crop = Crop.
package measure

import androidx.compose.ui.layout.ContentScale

object ScaleModes {
    @JvmField val crop: ContentScale = ContentScale.Crop
}
