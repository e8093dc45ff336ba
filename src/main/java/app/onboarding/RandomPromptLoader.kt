/*
 * Supplies a random inspiration prompt to CharacterCreateViewModel. It reuses a prompt from the
 * view model's cached items when there are any; otherwise it requests the prompt list from the
 * server up to three times. On success it caches the whole list and sets the title from a random
 * entry. On failure it clears the inspiration-fetching flag and emits a toast.
 */
package app.onboarding

import app.auth3.OnboardImageRandomPromptsData
import app.config.ApiSuccess
import app.config.FailureResult
import app.config.HttpMethod2
import app.config.HttpRequest2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The coroutine CharacterCreateViewModel.startLoading launches (as the Java caller builds it). */
class RandomPromptLoader(private val viewModel: CharacterCreateViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation is discarded, so the loader is built exactly as with the primary
     * constructor.
     */
    constructor(viewModel: CharacterCreateViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        // randomOrNull returns null for an empty cache, which falls through to the network
        // requests.
        val cached = viewModel.items.randomOrNull() as String?
        if (cached != null) {
            CharacterCreateViewModel.setTitle(viewModel, cached)
            return
        }
        var attempt = 0
        var lastError = ""
        var pickedPrompt: String? = null
        var prompts: List<String> = emptyList()
        // A success with an empty or missing list leaves pickedPrompt null and retries without
        // setting lastError, so three such replies end with the fixed fallback message.
        while (attempt < 3) {
            val request = HttpRequest2(
                OnboardImageRandomPromptsData.serializer(),
                HttpMethod2.GET,
                "/api/app/v1/onboard/image-random-prompts",
            )
            when (val result = viewModel.networkService.execute(request)) {
                is ApiSuccess<*> -> {
                        val data = result.data as OnboardImageRandomPromptsData?
                        prompts = data?.prompts ?: emptyList()
                        pickedPrompt = prompts.randomOrNull()
                }
                is FailureResult -> {
                    lastError = result.message
                }
                else -> throw NoWhenBranchMatchedException()
            }
            
            if (pickedPrompt != null) break
            attempt++
        }
        val resolved = pickedPrompt
        if (resolved != null) {
            // Only a reply that yielded a prompt replaces the cache, so later calls skip the
            // network.
            viewModel.items = prompts
            CharacterCreateViewModel.setTitle(viewModel, resolved)
        } else {
            viewModel.state.value = (viewModel.state.value as PromptUiState).copy(isFetchingInspiration = false)
            viewModel.events.tryEmit(ShowToastEffect(lastError.ifBlank { "获取灵感失败，请稍后重试" }))
        }
    }
}
