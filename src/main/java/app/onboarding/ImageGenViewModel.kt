/*
 * Holds the state of an image-generation sheet for one reference image: the prompt and chosen
 * style in a UiState StateFlow, and toasts on a SharedFlow. Prompt edits are also copied into a
 * map shared by all instances, which init reads back. onGenerateClick validates the input, merges
 * prompt and style, and calls the service while isSubmitting is set, returning a task id or null.
 */
package app.onboarding

import androidx.lifecycle.ViewModel
import app.config.ApiClientHolder
import app.share.ShareService
import app.share.ApiException
import app.style.StyleSelector
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ImageGenViewModel(private val referenceImage: String) : ViewModel(), KoinComponent, StyleSelector {

    var hasSubmitted = false

    private val localRes: ApiClientHolder by inject()

    private val generator = ShareService(5)

    private val _uiState = MutableStateFlow(UiState("", false, emptyList(), null))
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * tryEmit never suspends: with no collector the toast is lost, and with a slow collector one
     * toast waits in the buffer while further ones are dropped.
     */
    private val _events = MutableSharedFlow<ShowToast>(extraBufferCapacity = 1)
    val events: SharedFlow<ShowToast> = _events

    init {
        val saved = savedInputs[referenceImage]
        if (saved != null) {
            // A saved entry without a "prompt" key restores an empty prompt.
            _uiState.update { it.copy(promptText = saved["prompt"] ?: "") }
        }
    }

    /** The sheet's prompt, kept in [savedInputs] for this reference image (init restores it from there). */
    fun onPromptChange(text: String) {
        _uiState.update { it.copy(promptText = text) }
        // Replaces the entry's whole map, so only the prompt key is kept.
        savedInputs[referenceImage] = mapOf("prompt" to text)
    }

    override fun select(type: String) {
        _uiState.update { it.copy(selectedStyleType = type) }
    }

    suspend fun onGenerateClick(): String? {
        val state = _uiState.value
        // While a request is in flight, a repeat call returns null without a toast.
        if (state.isSubmitting) return null

        var prompt = state.promptText.trim()
        val style = state.selectedStyleType ?: ""
        val ref = referenceImage.trim()

        if (ref.isEmpty()) {
            _events.tryEmit(ShowToast("参考图无效，请重新选择图片"))
            return null
        }
        if (prompt.isEmpty() && style.isEmpty()) {
            _events.tryEmit(ShowToast("请先选择风格或输入改图需求"))
            return null
        }
        // The selected style is appended to the prompt on its own line
        if (prompt.isEmpty()) {
            // Example: an empty prompt with style "ink" sends "ink"; prompt "  sky " with style
            // "ink" sends "sky\nink".
            prompt = style
        } else if (style.isNotEmpty()) {
            prompt = "$prompt\n$style"
        }

        _uiState.update { it.copy(isSubmitting = true) }
        return try {
            generator.generateImages(
                prompt = prompt,
                referenceImages = listOf(ref)
            )
        } catch (e: ApiException) {
            // API errors show their own message. Any other exception, except cancellation, shows a
            // generic toast. Both paths return null.
            _events.tryEmit(ShowToast(e.errorMessage))
            null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            _events.tryEmit(ShowToast("生成失败，请稍后重试"))
            null
        } finally {
            // Runs on success, error and cancellation alike, so the flag is cleared on every exit
            // path.
            _uiState.update { it.copy(isSubmitting = false) }
        }
    }

    companion object {
        // Saved inputs keyed by reference image; "prompt" restores the prompt text
        val savedInputs = LinkedHashMap<String, Map<String, String>>()
    }
}
