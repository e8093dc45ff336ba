/*
 * An immutable snapshot of draft counts and an optional cover, with EMPTY as the all-zero,
 * no-cover value.
 */
package app.model

data class DraftsSummary(
    val generatingCount: Int,
    val completedCount: Int,
    val cover: String?,
    val totalCount: Int,
    val hasDrafts: Boolean
) {
    /**
     * Starts from hasDrafts, then folds in the three counts and the cover with multiplier 31. A
     * null cover adds 0. All five fields are the ones the generated equals compares.
     */
    override fun hashCode(): Int {
        var result = hasDrafts.hashCode()
        result = result * 31 + generatingCount
        result = result * 31 + completedCount
        result = result * 31 + totalCount
        return result * 31 + (cover?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "DraftsSummary(hasDrafts=$hasDrafts, generatingCount=$generatingCount, completedCount=$completedCount, totalCount=$totalCount, cover=$cover)"

    companion object {
        @JvmField
        val EMPTY = DraftsSummary(
            hasDrafts = false,
            generatingCount = 0,
            completedCount = 0,
            totalCount = 0,
            cover = null
        )
    }
}
