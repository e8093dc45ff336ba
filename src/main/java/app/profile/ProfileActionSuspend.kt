/*
 * Runs one profile action as the body of a coroutine launched by ProfileViewModel, with caseId
 * choosing it. Cases 0 and 1 block or unblock the shown user and emit a toast event. Case 2
 * fetches the AI video task times and stores the remaining count in the profile state. Any other
 * value collects login changes for as long as they come. Being a suspend (CoroutineScope) -> Unit,
 * an instance can be passed straight to launch as its block.
 */
package app.profile

import android.util.Log
import app.config.ApiSuccess
import app.config.FailureResult
import app.config.HttpMethod2
import app.config.HttpRequest2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import profile.apimodels.AIVideoTaskTimesData

class ProfileActionSuspend(
    private val viewModel: ProfileViewModel,
    private val caseId: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseId) {
            0 -> {
                viewModel.blockRepository.block(viewModel.userId)
                Log.d("ProfileVM", "已拉黑用户: " + viewModel.userId)
                // eventFlow keeps no replay, so a toast emitted while nothing collects is lost.
                viewModel.eventFlow.tryEmit(ShowToast("已拉黑"))
            }
            1 -> {
                viewModel.blockRepository.unblock(viewModel.userId)
                Log.d("ProfileVM", "已取消拉黑用户: " + viewModel.userId)
                viewModel.eventFlow.tryEmit(ShowToast("已取消拉黑"))
            }
            2 -> {
                val result = viewModel.apiClient.execute(
                    HttpRequest2<AIVideoTaskTimesData>(
                        serializer = AIVideoTaskTimesData.serializer(),
                        method = HttpMethod2.POST,
                        path = "/api/app/v1/ai/video/task-times"
                    )
                )
                when (result) {
                    is ApiSuccess -> {
                        // Missing fields count as 0; daily 2 and user null give a remaining count
                        // of 2.
                        val data = result.data as AIVideoTaskTimesData?
                        val remaining = (data?.dailyLeftTimes ?: 0) + (data?.userLeftTimes ?: 0)
                        val currentState = viewModel.userProfileState.value
                        viewModel.userProfileState.value = currentState.copy(taskRemainCount = remaining)
                    }
                    is FailureResult -> {
                        // On failure only a warning is logged, and taskRemainCount keeps its
                        // earlier value, null at first.
                        Log.w("ProfileVM", "loadTaskTimes failed", result.error)
                    }
                }
            }
            else -> {
                // Reloads the profile whenever the logged-in user changes.
                viewModel.tokenManager.loginState
                    .map { it.userId }
                    .distinctUntilChanged { old, new -> old == new }
                    .collect {
                        // This runs for the first user id and again each time it differs from the
                        // one before. collect suspends while the flow lasts, so this branch ends
                        // only when the flow completes or the scope is cancelled.
                        viewModel.loadUserData()
                    }
            }
        }
    }
}
