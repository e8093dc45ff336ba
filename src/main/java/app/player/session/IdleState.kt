/*
 * Singleton Idle player state, equal only to itself, with a fixed hash code.
 */
package app.player.session

object IdleState : PlayerState() {
    override fun equals(other: Any?): Boolean = this === other || other is IdleState

    override fun hashCode(): Int = -760555436

    override fun toString(): String = "Idle"
}
