package share

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import app.callbacks2.TwoArgCallback
import app.share3.ShareItem
import app.share4.ShareTarget

/**
 * A share target the feed card's panel offers (ShareAction kind 11 lists WeChat, Moments, QQ and
 * Weibo), with the panel's item for it: a plain colour icon, no share method of its own yet (the
 * platforms' sending is the share SDK's). Weibo has no ShareTarget, so it has no item.
 */
enum class ShareTool(val title: String, val target: ShareTarget?, private val color: Long) {
    Wechat("微信", ShareTarget.WECHAT, 0xFF07C160),
    Moments("朋友圈", ShareTarget.WECHAT_TIMELINE, 0xFF2E7D32),
    QQ("QQ", ShareTarget.QQ, 0xFF12B7F5),
    Weibo("微博", null, 0xFFE6162D);

    fun item(): ShareItem? = target?.let {
        ShareItem(name, TwoArgCallback { _, _ -> ColorPainter(Color(color)) }, title, it, emptyList())
    }
}
