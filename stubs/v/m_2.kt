// Stands in for androidx.compose.foundation's ImageKt, BackgroundKt, BorderKt and ClickableKt
// (R8 name v.m_2), with ScrollKt: c = Image(painter, ...) in its compiled form, d = Image(bitmap,
// contentDescription, modifier), g = background(color, shape),
// f = background(brush, shape) with a defaults mask (2 shape), i = border(width, color, shape),
// l = clickable(interactionSource, indication, enabled, role, onClick) with a defaults mask
// (4 enabled, 16 role), m = clickable(onClick) with a defaults mask (1 enabled),
// s = rememberScrollState(0), t = verticalScroll(state, enabled).
package v

import androidx.compose.foundation.Indication
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import composebridge.Compiled
import r1.p_2

object m_2 {
    @JvmStatic
    fun s(composer: t_2): ScrollState {
        val state = Compiled.rememberScrollState(composer.real)
        composer.sync()
        return state
    }

    @JvmStatic
    fun t(modifier: Modifier, state: ScrollState, enabled: Boolean): p_2 = p_2.of(modifier.verticalScroll(state, enabled))

    @JvmStatic
    fun c(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Any?, contentScale: Any?, alpha: Float,
        colorFilter: Any?, composer: t_2, changed: Int, defaults: Int,
    ) {
        Compiled.image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer.real, changed, defaults)
        composer.sync()
    }

    @JvmStatic
    fun d(bitmap: androidx.compose.ui.graphics.ImageBitmap, contentDescription: String?, modifier: Modifier, composer: t_2) =
        composebridge.composeIn(composer.real, 0) { androidx.compose.foundation.Image(bitmap, contentDescription, modifier) }

    @JvmStatic
    fun g(modifier: Modifier, color: Long, shape: Shape): p_2 = p_2.of(modifier.background(Color(color.toULong()), shape))

    @JvmStatic
    fun f(modifier: Modifier, brush: Brush, shape: Shape?, defaults: Int): p_2 =
        p_2.of(modifier.background(brush, if (defaults and 2 != 0) RectangleShape else shape!!))

    @JvmStatic
    fun i(modifier: Modifier, width: Float, color: Long, shape: Shape): p_2 =
        p_2.of(modifier.border(width.dp, Color(color.toULong()), shape))

    @JvmStatic
    fun l(modifier: Modifier, interactionSource: Any?, indication: Any?, enabled: Boolean, role: Any?, onClick: () -> Unit, defaults: Int): p_2 =
        p_2.of(
            modifier.clickable(
                interactionSource as MutableInteractionSource?, indication as Indication?,
                enabled = if (defaults and 4 != 0) true else enabled,
                role = if (defaults and 16 != 0) null else role as Role?,
                onClick = onClick,
            ),
        )

    /**
     * The onClickLabel argument is ignored here. Foundation's clickable passes it on as the
     * accessibility label of the click action, so in this stub screen readers get no custom label
     * for the click.
     */
    @JvmStatic
    fun m(defaults: Int, onClickLabel: String?, modifier: Modifier, onClick: () -> Unit, enabled: Boolean): p_2 =
        p_2.of(modifier.clickable(enabled = if (defaults and 1 != 0) true else enabled, onClick = onClick))
}
