/*
 * Holds the prompt screen's text, its generation and inspiration-fetch flags, and its style
 * choices.
 */
package app.onboarding

data class PromptUiState(
    val promptText: String,
    val isGenerating: Boolean,
    val isFetchingInspiration: Boolean,
    val styleItems: List<String>,
    val selectedStyleType: String?,
) {
    /**
     * Labels the output UiState, not PromptUiState.
     */
    override fun toString(): String =
        "UiState(promptText=$promptText, isGenerating=$isGenerating, isFetchingInspiration=$isFetchingInspiration, styleItems=$styleItems, selectedStyleType=$selectedStyleType)"
}
