// Stands in for androidx.compose.ui.layout.ContentScale's companion (R8 name o2.h_2), its scales in
// declaration order: a = Crop, b = Fit, c = FillHeight.
package o2

import androidx.compose.ui.layout.ContentScale

class h_2 private constructor() {
    companion object {
        @JvmField val a: ContentScale = ContentScale.Crop
        @JvmField val b: ContentScale = ContentScale.Fit
        @JvmField val c: ContentScale = ContentScale.FillHeight
    }
}
