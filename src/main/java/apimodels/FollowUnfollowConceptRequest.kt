/*
 * Request body naming the concept to follow or unfollow, written by its own serializer.
 */
package apimodels

import kotlinx.serialization.Serializable

@Serializable(with = FollowUnfollowConceptRequestSerializer::class)
data class FollowUnfollowConceptRequest(
    val followeeId: String
)
