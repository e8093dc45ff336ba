package ed

import androidx.compose.runtime.t_2
import androidx.compose.runtime.u_2
import app.media.picker.userAvatarItem
import profile.apimodels.UserSearchItem

/**
 * Restart lambdas of an R8 group (R8 name ed.i_2): each runs its composable again with the same
 * arguments and the caller's changed flags, bit 1 forced. Kind 2 is MediaPickerKt.userAvatarItem.
 */
class i_2(
    @JvmField val first: Any?,
    @JvmField val second: Long,
    @JvmField val third: Long,
    @JvmField val fourth: Any?,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        userAvatarItem(first as UserSearchItem, second, third, fourth as zj.a_2<Unit>, composer as t_2, u_2.M(changed or 1))
        return Unit
    }
}
