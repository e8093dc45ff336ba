// Stands in for coil3.svg.SvgDecoder (renamed svg.SvgDecoderImpl; app.ui.TaskRunner kind 3 is its decode
// body): the fields that body reads. useViewBox is useViewBoundsAsIntrinsicSize, asBitmap renderToBitmap,
// scaleProvider the factor scaleToDensity gives (the display density, else 1), decoder Coil's parseSvg.
package svg

import android.content.Context
import app.image.request.OptionsHolder
import coil3.decode.ImageSource

internal class SvgDecoderImpl(
    val source: ImageSource,
    val options: OptionsHolder,
    val useViewBox: Boolean = true,
    val asBitmap: Boolean = true,
    scaleToDensity: Boolean = false,
) {
    val decoder = SvgParser
    val scaleProvider: (Context) -> Number =
        { context -> if (scaleToDensity) context.resources.displayMetrics.density else 1f }
}
