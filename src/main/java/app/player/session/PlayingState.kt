/*
 * Singleton Playing player state, equal only to itself, with a fixed hash code.
 */
package app.player.session

object PlayingState : PlayerState() {
    override fun equals(other: Any?): Boolean = this === other || other is PlayingState

    override fun hashCode(): Int = 382625710

    override fun toString(): String = "Playing"
}
