package app.player.session

/**
 * What a slot's player is doing, as the UI shows it.
 */
sealed class PlayerState

/**
 * Set when a new source is handed to the player, until refreshState reads its real state.
 */
object LoadingState : PlayerState()
