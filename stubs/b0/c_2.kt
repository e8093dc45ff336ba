// Stands in for androidx.compose.foundation.layout.PaddingKt and SpacerKt (R8 name b0.c_2):
// g = Spacer(modifier), A = padding(horizontal, vertical), B = the same with a defaults mask
// (1 horizontal, 2 vertical), D = padding(start, top, end, bottom) with a defaults mask;
// z = padding(all), y = padding(paddingValues), q = imePadding(), t = navigationBarsPadding(), E = statusBarsPadding(), K = the window-insets padding whose insets [ui.PaddingLambda] picks;
// e = PaddingValues(start, top, end, bottom); v = offset(x, y) (OffsetKt, merged in).
package b0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import composebridge.Compiled
import r1.p_2

object c_2 {
    @JvmStatic
    fun g(composer: t_2, modifier: Modifier) {
        Compiled.spacer(modifier, composer.real)
        composer.sync()
    }

    @JvmStatic
    fun A(modifier: Modifier, horizontal: Float, vertical: Float): p_2 =
        p_2.of(modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp))

    @JvmStatic
    fun B(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): p_2 =
        A(modifier, if (defaults and 1 != 0) 0f else horizontal, if (defaults and 2 != 0) 0f else vertical)

    @JvmStatic
    fun D(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): p_2 = p_2.of(
        modifier.padding(
            start = if (defaults and 1 != 0) 0.dp else start.dp,
            top = if (defaults and 2 != 0) 0.dp else top.dp,
            end = if (defaults and 4 != 0) 0.dp else end.dp,
            bottom = if (defaults and 8 != 0) 0.dp else bottom.dp,
        ),
    )

    @JvmStatic
    fun z(modifier: Modifier, all: Float): p_2 = p_2.of(modifier.padding(all.dp))

    @JvmStatic
    fun y(modifier: Modifier, padding: androidx.compose.foundation.layout.PaddingValues): p_2 = p_2.of(modifier.padding(padding))

    @JvmStatic
    fun q(modifier: Modifier): p_2 = p_2.of(modifier.imePadding())

    @JvmStatic
    fun t(modifier: Modifier): p_2 = p_2.of(modifier.navigationBarsPadding())

    @JvmStatic
    fun E(modifier: Modifier): p_2 = p_2.of(modifier.statusBarsPadding())

    @JvmStatic
    fun K(modifier: Modifier, insets: ui.PaddingLambda): p_2 = p_2.of(insets.padding(modifier))

    @JvmStatic
    fun e(start: Float, top: Float, end: Float, bottom: Float): PaddingValues = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

    @JvmStatic
    fun v(modifier: Modifier, x: Float, y: Float): p_2 = p_2.of(modifier.offset(x.dp, y.dp))
}
