/*
 * Sends the follow or unfollow request for an author after the UI has already been updated. A
 * success shows a confirmation toast. A false or failed result restores the prior follow state
 * through adjustCount(followed) and shows a failure toast.
 */
package app.coroutine

import android.widget.Toast
import kotlin.coroutines.cancellation.CancellationException
import app.toggle.ToggleEntry
import dm.ComposeHelpers

class FollowResultCoroutine(
    private val follow: Boolean, private val viewModel: AuthorViewModel,
    private val followed: Boolean,
) {
    suspend fun invoke() {
        // Any exception other than cancellation counts as failure, the same as a false result.
        val booleanValue = try {
            if (follow) {
                viewModel.getProfile()
                    .followUser(
                        viewModel.authorId
                    )
            } else {
                viewModel.getProfile()
                    .unfollowUser(viewModel.authorId)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still cancels instead of being treated as
            // a failed follow.
            throw e
        } catch (e: Exception) {
            false
        }
        // Only an explicit true counts as success; false, or an exception turned into false,
        // restores the previous state.
        if (true == booleanValue) {
            Toast.makeText(
                ComposeHelpers.getAppContext(),
                if (follow) "关注成功" else "已取消关注",
                0
            ).show()
        } else {
            (viewModel.countFlow.value as ToggleEntry).adjustCount(
                followed
            )
            Toast.makeText(
                ComposeHelpers.getAppContext(),
                if (follow) "关注失败" else "取消关注失败",
                0
            ).show()
        }
    }
}
