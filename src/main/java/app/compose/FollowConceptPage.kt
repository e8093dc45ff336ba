package app.compose

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull

/** One page of a follow list: the rows and where the next page starts. */
data class FollowConceptPage(
    val nextPageNo: Int,
    val cursor: String?,
    val list: List<ConceptListItem>?,
    val hasMore: Boolean,
)

/**
 * The rows of a page's concepts (each as the server sends a concept: conceptId, name, description,
 * avatar, creatorId, follow.status). Follow status 1 means followed; a concept whose creatorId is
 * [currentUserId] is the user's own.
 */
fun List<JsonElement>.toConceptItems(currentUserId: String): List<ConceptListItem> = mapNotNull { element ->
    val concept = element as? JsonObject ?: return@mapNotNull null
    fun text(key: String) = (concept[key] as? JsonPrimitive)?.contentOrNull
    val id = text("conceptId") ?: return@mapNotNull null
    val creatorId = text("creatorId")
    val followStatus = ((concept["follow"] as? JsonObject)?.get("status") as? JsonPrimitive)?.intOrNull
    ConceptListItem(
        id = id,
        name = text("name") ?: "",
        description = text("description") ?: "",
        avatarUrl = text("avatar") ?: "",
        isFollowing = followStatus == 1,
        isCreator = creatorId != null && creatorId == currentUserId,
        creatorId = creatorId,
    )
}
