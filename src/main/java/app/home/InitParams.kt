/*
 * Holds a user id and an owner flag, compared by value.
 */
package app.home

data class InitParams(
    val userId: String,
    val isOwner: Boolean
)
