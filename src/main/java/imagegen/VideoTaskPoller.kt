package imagegen

import apimodels.ImageTaskStatusData
import apimodels.QueryImageTaskRequest

import app.config.ApiClientHolder
import app.config.ApiSuccess
import app.config.FailureResult
import app.config.HttpMethod2
import app.config.HttpRequest2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Polls one task until it reaches a terminal status or runs out of attempts. Every exit that
 * updates the UI clears pollingJob and currentTaskId and then calls submitGenerateRequest.
 * [requestKey] is the user id the query request carries.
 */
class VideoTaskPoller(
    private val taskId: String,
    private val requestKey: String,
    private val viewModel: ImageGenViewModel,
) {

    private var attempt = 0
    /**
     * With the 5000 ms delay below, this bounds polling at about five minutes plus request time.
     */
    private val maxAttempts = 60 // 60 * 5s = 5 min

    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive && attempt < maxAttempts) {
            val request = QueryImageTaskRequest(userId = requestKey, taskId = taskId)
            val service = viewModel.apiService
            val resp = (service as ApiClientHolder).execute(
                HttpRequest2(
                    ImageTaskStatusData.serializer(),
                    HttpMethod2.POST,
                    "/api/app/v1/ai/video/query-image-task",
                    body = request
                )
            )

            when (resp) {
                is ApiSuccess -> {
                    val data = resp.data
                    if (data != null) {
                        when (data.status) {
                            // Both statuses count as success. A null image list gives an empty
                            // result, not an error.
                            3, 5 -> {
                                val imgs = data.images?.map { ImageGeneratorGeneratedImage(it) } ?: emptyList()
                                viewModel._uiState.value =
                                    viewModel._uiState.value.copy(generatedImages = imgs, isGenerating = false)
                                val urls = imgs.mapNotNull { it.previewURL }
                                viewModel.pollingJob = null
                                viewModel.currentTaskId = null
                                viewModel.submitGenerateRequest()
                                return
                            }

                            6 -> {
                                viewModel._uiState.value = viewModel._uiState.value.copy(isGenerating = false)
                                viewModel._effect.tryEmit(ShowToast(data.statusDesc ?: data.message ?: "生成失败，请稍后重试"))
                                viewModel.pollingJob = null
                                viewModel.currentTaskId = null
                                viewModel.submitGenerateRequest()
                                return
                            }

                            7 -> {
                                viewModel._uiState.value = viewModel._uiState.value.copy(isGenerating = false)
                                viewModel._effect.tryEmit(ShowToast(data.statusDesc ?: data.message ?: "生成超时，请稍后重试"))
                                viewModel.pollingJob = null
                                viewModel.currentTaskId = null
                                viewModel.submitGenerateRequest()
                                return
                            }
                        }
                    }
                }

                is FailureResult -> { /* ignore and keep polling */ }
            }

            // Failures, null data and unlisted statuses all use up an attempt, so a lasting
            // network error ends in the timeout toast after 60 tries.
            attempt++
            delay(5000)
        }

        // If the scope stopped first, attempt stays below the limit and no UI state is touched.
        if (attempt >= maxAttempts) {
            viewModel._uiState.value = viewModel._uiState.value.copy(isGenerating = false)
            viewModel._effect.tryEmit(ShowToast("生成超时，请稍后重试"))
            viewModel.pollingJob = null
            viewModel.currentTaskId = null
            viewModel.submitGenerateRequest()
        }
    }
}
