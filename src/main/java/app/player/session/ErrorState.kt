/*
 * Error player state whose data-class equality compares its message.
 */
package app.player.session

/**
 * 表示播放错误。
 */
data class ErrorState(
    val message: String,
) : PlayerState() {
    override fun toString(): String = "Error(message=$message)"
}
