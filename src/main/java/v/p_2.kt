package v

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.t_2
import app.feed.actions.SearchUserListUiState
import app.media.picker.userAvatarItem

/**
 * List contents R8 merged into one class (R8 name v.p_2); [kind] picks the body. Kind 1 is
 * MediaPickerKt.showSearchPanel's row of found users: one userAvatarItem per user of the search
 * state, its name in [textColor]; tapping it hands the user to [onItemClick].
 */
class p_2(
    @JvmField val state: State<*>,
    @JvmField val textColor: Long,
    @JvmField val secondaryColor: Long,
    @JvmField val onItemClick: zj.d_2<Any?, Unit>,
    @JvmField val kind: Int,
) : zj.d_2<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        val users = (state.value as SearchUserListUiState).items
        scope.items(users.size) { index ->
            val user = users[index]
            val onClick = remember(user) { zj.a_2<Unit> { onItemClick.invoke(user) } }
            userAvatarItem(user, textColor, secondaryColor, onClick, t_2.wrap(currentComposer), 0)
        }
    }
}
