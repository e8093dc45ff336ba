package users

/** A user as a profile row shows them. */
data class UserInfo(val nickname: String)

/** What a profile row lets its user do (ComposeSlotLambda 16 hands it on). */
interface UserActions
