package app.auth3

import app.ui.ConceptType
import kotlinx.serialization.Serializable

/**
 * A payload without "styles" decodes to an empty list, not null.
 */
@Serializable
data class OnboardStylesData(
    val styles: List<ConceptType> = listOf()
)
