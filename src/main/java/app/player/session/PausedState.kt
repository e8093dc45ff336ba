/*
 * Singleton Paused player state, equal only to itself, with a fixed hash code.
 */
package app.player.session

object PausedState : PlayerState() {
    override fun equals(other: Any?): Boolean = this === other || other is PausedState

    override fun hashCode(): Int = -551415378

    override fun toString(): String = "Paused"
}
