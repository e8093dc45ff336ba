package share

import app.share3.ShareItem
import shareitems.firstShareItem
import shareitems.secondShareItem
import shareitems.thirdShareItem

/**
 * A share target the feed card's panel offers (ShareAction kind 11 lists WeChat, Moments, QQ and
 * Weibo), as the share panel's item for it (shareitems); Weibo has no target there, so no item.
 */
enum class ShareTool(private val target: (() -> ShareItem)?) {
    Wechat(::firstShareItem),
    Moments(::secondShareItem),
    QQ(::thirdShareItem),
    Weibo(null);

    fun item(): ShareItem? = target?.invoke()
}
