// Stands in for ui-res's painterResource in compiled form under the renamed name resources.loadPainter, as t4.g_2.h.
package resources

import androidx.compose.runtime.t_2
import androidx.compose.ui.graphics.painter.Painter

fun loadPainter(id: Int, changed: Int, composer: t_2): Painter = t4.g_2.h(id, changed, composer)
