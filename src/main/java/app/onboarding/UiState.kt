/*
 * Immutable sheet snapshot: prompt, in-flight flag, style list, selected style.
 */
package app.onboarding

import app.style.CharacterStyleItem

data class UiState(
    val promptText: String,
    val isSubmitting: Boolean,
    val styleItems: List<CharacterStyleItem>,
    val selectedStyleType: String?
)
