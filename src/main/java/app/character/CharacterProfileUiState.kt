/*
 * Holds an optional concept detail as UI state; null means none is present.
 */
package app.character

import com.evbevio.sharedapi.ConceptDetail

data class CharacterProfileUiState(
    val conceptDetail: ConceptDetail?,
)
