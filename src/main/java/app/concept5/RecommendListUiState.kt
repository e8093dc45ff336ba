/*
 * Wraps the recommend list's items. Equality, hashCode and toString each depend only on that one
 * list.
 */
package app.concept5

public data class RecommendListUiState(
    public val items: List<Any>
) {
    public override fun toString(): String =
        "RecommendListUiState(items=$items)"

    public override fun hashCode(): Int = items.hashCode()

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecommendListUiState) return false
        return items == other.items
    }
}
