package app.media.picker

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.HelpOutline
import androidx.compose.runtime.t_2
import androidx.compose.ui.graphics.vector.ImageVector
import app.media2.ContentLambda
import app.media2.FlagHolder
import composebridge.composeIn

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

    /**
     * The question-mark icon before the "常见生成问题" link (ScreenContentLambda kind 8).
     */
    @JvmStatic
    fun questionIcon(): ImageVector = Icons.AutoMirrored.Outlined.HelpOutline

    /**
     * [SystemBarsEffect] in compiled form (the phone login page calls it so): [lightIcons] and the
     * page's [holder]; [defaults] is the defaults mask, 0 as both are passed.
     */
    @JvmStatic
    fun loadFeed(lightIcons: Boolean, holder: FlagHolder, composer: t_2, changed: Int, defaults: Int) {
        composer.c0(-1402651329)
        composeIn(composer, 0) { SystemBarsEffect(lightIcons, holder) }
        composer.t()?.d = ContentLambda(lightIcons, holder, changed, defaults)
    }
}
