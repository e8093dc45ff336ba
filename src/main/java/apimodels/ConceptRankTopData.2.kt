package apimodels

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Contextual Any needs a serializer registered at runtime, or (de)serialization throws.
 */
@Serializable
data class ConceptRankTopData(
    val hotRank: List<@Contextual Any>,
    val newRank: List<@Contextual Any>,
    val topicRank: List<@Contextual Any>,
)
