package apimodels

import kotlinx.serialization.Serializable

/**
 * followeeId is required and has no default value.
 */
@Serializable
data class FollowUnfollowConceptRequest(
    val followeeId: String
)
