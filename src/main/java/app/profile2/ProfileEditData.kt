/*
 * Plain value holder for all editable profile fields together.
 */
package app.profile2

import java.util.Date

data class ProfileEditData(
    val name: String,
    val gender: Gender,
    val birthday: Date,
    val location: String,
    val bio: String,
    val avatarURL: String
)
