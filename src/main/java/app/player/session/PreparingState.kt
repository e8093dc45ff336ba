/*
 * Singleton Preparing player state, equal only to itself, with a fixed hash code.
 */
package app.player.session

object PreparingState : PlayerState() {
    override fun equals(other: Any?): Boolean = this === other || other is PreparingState

    override fun hashCode(): Int = -806831228

    override fun toString(): String = "Preparing"
}
