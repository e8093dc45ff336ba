// Stands in for foundation-layout's PaddingKt/SpacerKt in compiled form under the renamed name
// app.animation.ItemSpacing (app/ui/content2/ScreenContentLambda's): padding, padding with edges, Spacer.
package app.animation

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ItemSpacing {
    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic
    fun paddingEdges(modifier: Modifier, start: Float = 0f, top: Float = 0f, end: Float = 0f, bottom: Float = 0f): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    @JvmStatic
    fun spacer(composer: t_2, modifier: Modifier) = b0.c_2.g(composer, modifier)
}
