package app.contributor

/**
 * 贡献值榜单条目
 */
data class ContributorRankItem(
    val id: String,
    val userId: String,
    val nickname: String,
    val avatar: String,
    val contributionValue: Long,
    val rank: Int
)
