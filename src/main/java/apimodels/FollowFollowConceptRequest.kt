/*
 * Holds one followeeId string, serialized by FollowFollowConceptRequestSerializer.
 */
package apimodels

import kotlinx.serialization.Serializable

@Serializable(with = FollowFollowConceptRequestSerializer::class)
data class FollowFollowConceptRequest(
    val followeeId: String
)
