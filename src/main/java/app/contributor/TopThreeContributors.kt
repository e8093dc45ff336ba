package app.contributor

/** The ranking's podium: the first three entries of page 1, a missing place null. */
data class TopThreeContributors(
    val first: ContributorRankItem?,
    val second: ContributorRankItem?,
    val third: ContributorRankItem?
)
