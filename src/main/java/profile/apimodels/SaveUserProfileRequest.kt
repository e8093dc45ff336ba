/*
 * Profile save request: nickname is required; the five other fields default to null, and
 * SaveUserProfileRequestSerializer controls their encoding.
 */
package profile.apimodels

import kotlinx.serialization.Serializable

@Serializable(with = SaveUserProfileRequestSerializer::class)
data class SaveUserProfileRequest(
    val nickname: String,
    val avatar: String? = null,
    val gender: Int? = null,
    val bio: String? = null,
    val birthday: String? = null,
    val location: String? = null,
)
