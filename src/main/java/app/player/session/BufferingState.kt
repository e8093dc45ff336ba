/*
 * Singleton Buffering player state, equal only to itself, with a fixed hash code.
 */
package app.player.session

object BufferingState : PlayerState() {
    override fun equals(other: Any?): Boolean = this === other || other is BufferingState

    override fun hashCode(): Int = 266097442

    override fun toString(): String = "Buffering"
}
