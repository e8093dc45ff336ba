package app.selection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.media.picker.ActionRunner
import app.media.picker.UiHelpers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The featured concept card's state: the entry, the tags shown over it (the corner text, then the
 * corner tags) and the caption ("获赞 N · 视频 M"). A tap opens the concept (ActionRunner kind 2).
 */
class SelectedEntryViewModel(initialState: SelectedEntryUiState) : ViewModel() {
    @JvmField
    val state = MutableStateFlow(initialState)

    val uiState: StateFlow<SelectedEntryUiState> = state

    val tags: StateFlow<List<String>> = state.map { buildCornerList(it.cornerText, it.cornerTags) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, buildCornerList(initialState.cornerText, initialState.cornerTags))

    val caption: StateFlow<String> = state.map { captionOf(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, captionOf(initialState))

    fun updateEntry(
        coverUrl: String, title: String, likeCount: Long, videoCount: Int, conceptId: String, cornerText: String,
        cornerTags: List<String>,
    ) {
        state.value = SelectedEntryUiState(conceptId, coverUrl, title, likeCount, videoCount, cornerText, cornerTags)
    }

    fun onEntryClick() {
        ActionRunner(2, this).invoke()
    }

    companion object {
        private fun captionOf(entry: SelectedEntryUiState) =
            "\u83b7\u8d5e " + formatCount(entry.likeCount) + " \u00b7 \u89c6\u9891 " + entry.videoCount

        /** The corner text (when not blank) followed by the corner tags. */
        @JvmStatic
        fun buildCornerList(cornerText: String, cornerTags: List<String>): List<String> =
            if (cornerText.isBlank()) cornerTags else listOf(cornerText) + cornerTags

        @JvmStatic
        fun formatCount(count: Long): String = UiHelpers.formatCount(count)
    }
}
