/*
 * Singleton Ready player state, equal only to itself, with a fixed hash code.
 */
package app.player.session

object ReadyState : PlayerState() {
    override fun equals(other: Any?): Boolean = this === other || other is ReadyState

    override fun hashCode(): Int = -2094051037

    override fun toString(): String = "Ready"
}
