/*
 * Acts as a function object whose index picks one job for an author's follow UI. Index 0 builds
 * the toggle repository, 1 gets the author's toggle entry, 2 flips the follow state, and any other
 * index closes the drawer and opens the profile. The flip updates the shown state first, then
 * launches FollowResultCoroutine to send the request and undo the change if it fails. The return
 * value is the repository, the entry, or Unit.
 */
package app.coroutine

import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.route2.RoutingService
import app.profile.FeedActionHandler
import app.toggle.ToggleEntry
import app.toggle.ToggleRepository
import dm.ComposeHelpers
import app.counter.CounterMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FollowAction(
    private val viewModel: AuthorViewModel, private val caseIndex: Int
) :
    () -> Any? {
    override fun invoke(): Any? {

        when (caseIndex) {
            0 -> {
                // The scope joins viewModelScope's context, and therefore its Job, with
                // Dispatchers.IO, so its work runs on IO and ends when the view model is cleared.
                return ToggleRepository(
                    FeedActionHandler(3, viewModel),
                    CoroutineScope(
                        viewModel.viewModelScope.coroutineContext + Dispatchers.IO
                    )
                )
            }

            1 -> {
                return (viewModel.followFlow.value as ToggleRepository).getOrCreate(
                    viewModel.authorId,
                    viewModel.followState, CounterMode.Merge
                )
            }

            2 -> {
                // Following yourself is blocked with a toast before any state change or request.
                if (viewModel.isSelfAuthor()) {
                    Toast.makeText(
                        ComposeHelpers.getAppContext(),
                        "不能关注自己哦",
                        0
                    ).show()
                } else {
                    val selectedView = (viewModel.countFlow.value as ToggleEntry).isSelected
                    // A null selection counts as not followed.
                    val booleanValue = selectedView.value == true
                    // z is the target state; for example, when the author is currently followed
                    // (true), z is false, so the request unfollows.
                    val z = !booleanValue
                    (viewModel.countFlow.value as ToggleEntry).adjustCount(
                        z
                    )
                    // The count is adjusted before launch so the UI updates at once; the prior
                    // state is passed along so it can be restored if the request fails.
                    viewModel.viewModelScope.launch {
                        FollowResultCoroutine(
                            z,
                            viewModel,
                                   booleanValue,
                        ).invoke()
                    }
                }
                return Unit
            }

            else -> {
                (viewModel.followLazy.value as RoutingService).closeDrawer()
                // The drawer is closed before navigating to the author's profile.
                viewModel.getProfile().openUserProfile(viewModel.authorId)
                return Unit

            }
        }


    }
}
