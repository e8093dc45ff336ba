package shareitems

import androidx.compose.runtime.t_2
import app.callbacks2.TwoArgCallback
import app.share3.ShareItem
import app.share4.ShareTarget
import com.evbevio.zaoci.R

/** A share panel's target cell: its icon drawn as painterResource in compiled form (SheetComponentsKt.ShareItemCell). */
private fun target(id: String, icon: Int, title: String, platform: ShareTarget) =
    ShareItem(id, TwoArgCallback { composer, changed -> t4.g_2.h(icon, changed as Int, composer as t_2) }, title, platform, emptyList())

/** The share targets a share panel offers, in the panel's order (FeedActionRunnable's four items). */
fun firstShareItem(): ShareItem = target("wechat", R.drawable.share_wechat, "微信好友", ShareTarget.WECHAT)

fun secondShareItem(): ShareItem = target("timeline", R.drawable.share_wechat_timeline, "朋友圈", ShareTarget.WECHAT_TIMELINE)

fun thirdShareItem(): ShareItem = target("qq", R.drawable.share_qq, "QQ", ShareTarget.QQ)

fun fourthShareItem(): ShareItem = target("link", R.drawable.share_copy_link, "复制链接", ShareTarget.COPY_LINK)

fun shareItems(): List<ShareItem> = listOf(firstShareItem(), secondShareItem(), thirdShareItem(), fourthShareItem())
