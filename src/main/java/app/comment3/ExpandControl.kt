/*
 * The expand row under a parent. Its key uses only parentId, so each parent has at most one such
 * row.
 */
package app.comment3

data class ExpandControl(
    val parentId: String,
    val totalCount: Int,
    val displayedCount: Int,
    val hasMore: Boolean,
    val isLoading: Boolean = false
) : CommentItem() {
    private val controlKey = "control_$parentId"
    override fun getItemKey() = controlKey
}
