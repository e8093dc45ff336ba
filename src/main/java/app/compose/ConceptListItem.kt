package app.compose

/**
 * A concept in a follow list as its row shows it; isCreator marks a concept the logged-in user made.
 */
data class ConceptListItem(
    val id: String,
    val name: String,
    val description: String,
    val avatarUrl: String,
    val isFollowing: Boolean,
    val isCreator: Boolean,
    val creatorId: String?,
)
