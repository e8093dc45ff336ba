package app.media.picker

/**
 * Process-wide flags of the start code.
 */
object FeedLoader {
    /**
     * Set once JPushInterface.init has returned without throwing.
     */
    @JvmField
    @Volatile
    var jpushInitialized: Boolean = false

    /**
     * The Filled.AddCircle icon, built on first use (app/theme/ScreenContentLambda kind 12).
     */
    @JvmField
    var addCircleIcon: androidx.compose.ui.graphics.vector.ImageVector? = null
}
