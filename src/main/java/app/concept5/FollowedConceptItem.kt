/*
 * Holds one followed concept's id, display name and an avatar that may be null.
 */
package app.concept5

public data class FollowedConceptItem(
    public val id: String,
    public val name: String,
    public val avatar: String?
)
