/*
 * Holds eight Int values: four actions, each paired with an invitee-prefixed field for the same
 * action.
 */
package profile.apimodels

import kotlinx.serialization.Serializable

/**
 * Encoding uses AwardTimesRecordSerializer rather than the generated serializer.
 */
@Serializable(with = AwardTimesRecordSerializer::class)
data class AwardTimesRecord(
    val createConcept: Int,
    val publishFeed: Int,
    val remixFeed: Int,
    val comment: Int,
    val inviteeCreateConcept: Int,
    val inviteePublishFeed: Int,
    val inviteeRemixFeed: Int,
    val inviteeComment: Int,
)
