package v0

import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2
import androidx.compose.ui.unit.LayoutDirection
import app.media.picker.UiHelpers

/**
 * Restart lambda of UiHelpers.ContentWithDirection (R8 name v0.b_2): runs it again with the same
 * arguments and the caller's changed flags, bit 1 forced.
 */
class b_2(
    @JvmField val content: j_2,
    @JvmField val isStart: Boolean,
    @JvmField val layoutDirection: LayoutDirection,
    @JvmField val isRtl: Boolean,
    @JvmField val sizePx: Long,
    @JvmField val weight: Float,
    @JvmField val modifier: r1.p_2,
    @JvmField val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        UiHelpers.ContentWithDirection(content, isStart, layoutDirection, isRtl, sizePx, weight, modifier, composer as t_2, u_2.M(changed or 1))
        return Unit
    }
}
