package bh

import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2
import app.media.picker.UiHelpers

/**
 * Restart lambda of UiHelpers.StyledContainer (R8 name bh.c_2): runs it again with the same
 * arguments and the caller's changed flags, bit 1 forced.
 */
class c_2(@JvmField val modifier: r1.p_2, @JvmField val onClick: zj.a_2<*>, @JvmField val isSelected: Boolean, @JvmField val changed: Int) :
    (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        UiHelpers.StyledContainer(u_2.M(changed or 1), composer as t_2, modifier, onClick, isSelected)
        return Unit
    }
}
