/*
 * Runs a suspend task chosen by kind: kinds 0 and 1 refresh a DraftDataCache page from the server,
 * and any other kind runs one generation request on an OnboardingViewModel. Arguments are stored
 * once and read only inside invoke.
 */
package app.draft

import ai.audit.AuditException
import ai.audit.AuthRequired
import app.onboarding.AuditFailed
import app.onboarding.FailureResult
import app.onboarding.OnboardingEvent
import app.onboarding.OnboardingViewModel
import app.onboarding.PendingResult
import app.onboarding.PollingPolicy
import app.onboarding.TimeoutResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Shared coroutine body. Kinds 0 and 1 refresh a [DraftDataCache]; any other kind runs one
 * generation task on an [OnboardingViewModel] and clears its busy flag when done.
 */
class PublishLambda(
    kind: Int,
    receiver: Any,
    pageIndex: Int = 0,
    pageSize: Int = 0,
    prompt: String = "",
) : suspend CoroutineScope.() -> Unit {
    private val kind = kind
    private val receiver = receiver
    private val pageIndex = pageIndex
    private val pageSize = pageSize
    private val prompt = prompt

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // The receiver must be a DraftDataCache for kinds 0 and 1, or the cast throws
            // ClassCastException.
            0 -> (receiver as DraftDataCache).refreshFromServer(pageIndex, pageSize, prompt)
            1 -> (receiver as DraftDataCache).refreshFromServer(pageIndex, pageSize, prompt)
            else -> {
                val vm = receiver as OnboardingViewModel
                // This is set before the fetch so the busy state covers the whole request, and the
                // finally block undoes it.
                vm._state.update { it.copy(isGenerating = true) }
                try {
                    // Every result branch removes the prompt from loadingJobs. Failure and timeout
                    // also record an error for that prompt, and an audit failure clears empty
                    // entries instead.
                    when (val result = vm.settings.fetchPage(prompt, PollingPolicy, vm.generateTask(pageIndex, pageSize))) {
                        is PendingResult -> vm.loadingJobs.remove(prompt)
                        is FailureResult -> {
                            vm.applyGenerationFailure(prompt, result.messageDetail)
                            vm.loadingJobs.remove(prompt)
                        }
                        is AuditFailed -> {
                            vm.clearEmptyEntries(prompt)
                            vm.loadingJobs.remove(prompt)
                        }
                        is TimeoutResult -> {
                            vm.applyGenerationFailure(prompt, "生成超时，请稍后重试")
                            vm.loadingJobs.remove(prompt)
                        }
                    }
                } catch (e: AuditException) {
                    // An AuthRequired error only emits a toast event, while other audit errors
                    // record their message as a generation failure.
                    if (e is AuthRequired) vm.events.tryEmit(OnboardingEvent.ShowToast("请先登录"))
                    else vm.applyGenerationFailure(prompt, e.errorMessage)
                    vm.loadingJobs.remove(prompt)
                } finally {
                    // This runs on success, on handled errors and on any escaping exception or
                    // cancellation, so the busy flag is cleared on every exit.
                    vm._state.update { it.copy(isGenerating = false) }
                }
            }
        }
    }
}
