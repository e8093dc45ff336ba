package apimodels

import kotlinx.serialization.Serializable

// 概念贡献排行榜项
@Serializable(with = ConceptContributionRankItemSerializer::class)
data class ConceptContributionRankItem(
    val userId: String,
    val nickname: String,
    val avatar: String,
    val contributionValue: Long
)
