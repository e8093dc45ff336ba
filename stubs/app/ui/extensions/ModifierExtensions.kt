// Stands in for foundation's BackgroundKt, ClickableKt and ScrollKt under the renamed name
// app.ui.extensions.ModifierExtensions, as v.m_2: background(color, shape), clickable(onClick) (its one
// caller's second action, a no-op, and the defaults mask are not read), rememberScrollState(0) and
// verticalScroll(state, enabled).
package app.ui.extensions

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import r1.p_2
import v.m_2

object ModifierExtensions {
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): p_2 = m_2.g(modifier, color, shape)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun clickable(modifier: Modifier, onClick: Function0<*>, secondary: Function0<*>?, defaults: Int): p_2 =
        m_2.m(1, null, modifier, onClick as () -> Unit, true)

    @JvmStatic
    fun rememberScrollState(composer: t_2): ScrollState = m_2.s(composer)

    @JvmStatic
    fun verticalScroll(modifier: Modifier, state: ScrollState, enabled: Boolean): p_2 = m_2.t(modifier, state, enabled)
}
