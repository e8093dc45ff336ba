package imagegen

import ai.audit.AuditFailedException
import app.selroza.service.SelroZaServiceImpl
import kotlinx.coroutines.CancellationException
import org.koin.core.component.get

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Polls one task until it reaches a terminal status or runs out of attempts. Every exit that
 * updates the UI clears pollingJob and currentTaskId and then calls submitGenerateRequest.
 * [requestKey] is the user id the query carries (the service reads it from the session).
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
            // The concept service's query (SelroZaServiceImpl): an audit refusal (code 603) ends
            // the polling with its message; any other failure uses up an attempt.
            val data = try {
                viewModel.get<SelroZaServiceImpl>().queryImageTask(taskId)
            } catch (e: AuditFailedException) {
                viewModel._uiState.value = viewModel._uiState.value.copy(isGenerating = false)
                viewModel._effect.tryEmit(ShowToast(e.message ?: "内容审核未通过"))
                viewModel.pollingJob = null
                viewModel.currentTaskId = null
                viewModel.submitGenerateRequest()
                return
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
            if (data != null) {
                when (data.status) {
                    // Both statuses count as success. An empty image list gives an empty
                    // result, not an error.
                    3, 5 -> {
                        val imgs = data.imageURLs.map { ImageGeneratorGeneratedImage(it) }
                        viewModel._uiState.value =
                            viewModel._uiState.value.copy(generatedImages = imgs, isGenerating = false)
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
