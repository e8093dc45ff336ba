package app.account2

/** A row of the account page: its label, its value and which field it shows. */
data class ProfileItem(val label: String, val value: String, val field: ProfileField)

/** The fields the account page shows. */
enum class ProfileField { NICKNAME, UID }
