/*
 * Serializable holder for three ConceptRank lists: the hot, new and topic rankings.
 */
package apimodels

import kotlinx.serialization.Serializable

@Serializable
data class ConceptRankTopData(
    val hotRank: List<ConceptRank>,
    val newRank: List<ConceptRank>,
    val topicRank: List<ConceptRank>
)
