package app.share3

import app.callbacks2.TwoArgCallback
import app.share4.ShareTarget

/**
 * 分享项
 */
data class ShareItem(
    val id: String,                                     // 唯一标识
    val icon: TwoArgCallback, // 图标
    val title: String,                                      // 显示标题
    val platform: ShareTarget,
    val supportedMethods: List<Pair<String, () -> Unit>>,     // 支持的分享方式
)
