package pc

import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2
import app.media.picker.showSearchPanel

/**
 * Restart lambdas of an R8 group (R8 name pc.a_2): kind 1 runs MediaPickerKt.showSearchPanel again
 * with the same arguments and the caller's changed flags, bit 1 forced. (app.concept3.SwitchComposable
 * is this group in another version, written against types this one has not.)
 */
class a_2(
    @JvmField val keyword: String,
    @JvmField val onItemClick: zj.d_2<Any?, Unit>,
    @JvmField val darkTheme: Boolean,
    @JvmField val modifier: r1.p_2?,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        showSearchPanel(u_2.M(changed or 1), composer as t_2, keyword, modifier, onItemClick, darkTheme)
        return Unit
    }
}
