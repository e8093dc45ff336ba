// Stands in for coil3.request.Options (renamed app.image.request.OptionsHolder) over a real one: context,
// scale and precision as Coil's, size in the tree's form (ui.geometry.Size2).
package app.image.request

import android.content.Context
import coil3.request.Options
import coil3.size.Precision
import coil3.size.Scale
import ui.geometry.Dimensions
import ui.geometry.Size2

class OptionsHolder(@JvmField val real: Options) {
    @JvmField
    val context: Context = real.context

    @JvmField
    internal val size: Size2 = Size2(Dimensions.of(real.size.width), Dimensions.of(real.size.height))

    @JvmField
    val scale: Scale = real.scale

    @JvmField
    val precision: Precision = real.precision
}
