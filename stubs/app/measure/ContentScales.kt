// Stands in for androidx.compose.ui.layout.ContentScale.Companion under the renamed name
// app.measure.ContentScales: fill = FillBounds.
package app.measure

import androidx.compose.ui.layout.ContentScale

object ContentScales {
    @JvmField val fill: ContentScale = ContentScale.FillBounds
}
