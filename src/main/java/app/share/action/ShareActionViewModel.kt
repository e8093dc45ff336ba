package app.share.action

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.u1_2
import androidx.lifecycle.ViewModel
import api.ShareApi
import app.share.ShareType
import app.jsbridge.CallbackAdapter
import app.launch.ComposeActivity
import app.share3.AppNotInstalled
import app.share3.ShareItem
import app.share4.QqShareService
import app.share4.ShareActionTask
import app.share4.ShareFailure
import app.share4.ShareSucceeded
import app.share4.ShareTarget
import app.share5.ShareController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import share.ShareHelper
import share.SharePanelConfiguration

/** Runs a share cell's click (SheetComponentsKt.SheetBody); [busy] is the panel's flag that blocks further clicks. */
class ShareActionViewModel : ViewModel(), KoinComponent {
    /**
     * A panel sharing a user, feed or concept (its data a ShareApi) shares to the cell's target; any
     * other panel runs the item's first share way. The panel closes right away; a click while busy is
     * dropped.
     */
    fun onShareItemClick(panel: SharePanelConfiguration, item: ShareItem, busy: MutableState<Boolean>, onDismiss: () -> Unit) {
        if (busy.value) return
        busy.value = true
        try {
            val target = panel.dataProvider.first as? ShareApi
            if (target != null) {
                // The share outlives the panel: WeChat answers after the app comes back.
                shareScope.launch { share(panel, item.platform, target) }
            } else {
                item.supportedMethods.firstOrNull()?.second?.invoke()
            }
        } finally {
            busy.value = false
        }
        onDismiss()
    }

    /**
     * The share card of [target] (ShareService.getShareInfo) sent to [platform]; a share that
     * succeeds is reported (ShareService.reportShare) and told to the panel's onShareSuccess.
     */
    private suspend fun share(panel: SharePanelConfiguration, platform: ShareTarget, target: ShareApi) {
        val service = get<ShareController>().repository
        val context = get<Context>()
        val content = service.getShareInfo(target.shareType, target.id).getOrElse {
            Toast.makeText(context, "获取分享信息失败", Toast.LENGTH_SHORT).show()
            return
        }
        val url = content.url.orEmpty()
        val onResult: (Any?) -> Any? = { result ->
            if (result === ShareSucceeded) {
                shareScope.launch { service.reportShare(if (target.shareType == ShareType.FEED) target.id else null, target.shareType.value) }
                panel.onShareSuccess?.invoke(result)
            }
            Unit
        }
        when (platform) {
            ShareTarget.WECHAT, ShareTarget.WECHAT_TIMELINE -> u1_2(get<ShareHelper>(), content, platform, url, onResult, 1).invoke(null)
            ShareTarget.QQ -> {
                // The QQ Open SDK shares through the QQ app; without it the share fails as AppNotInstalled.
                val qq = QqShareService.INSTANCE
                val activity = ComposeActivity.currentInstance
                if (!qq.isQqInstalled() || activity == null) {
                    qq.showToast("未安装QQ")
                    onResult(ShareFailure(AppNotInstalled.APP_NOT_INSTALLED))
                } else {
                    // The answer comes back through ComposeActivity.onActivityResult to shareParams.
                    qq.callback = onResult
                    qq.shareParams = CallbackAdapter(qq)
                    val params = Bundle().apply {
                        putInt("req_type", 1)
                        putString("title", content.title ?: "分享")
                        putString("summary", content.description.orEmpty())
                        putString("targetUrl", url)
                        if (!content.imageUrl.isNullOrBlank()) putString("imageUrl", content.imageUrl)
                    }
                    qq.handler.post(ShareActionTask(qq, activity, params, onResult, 0))
                }
            }
            ShareTarget.COPY_LINK -> {
                (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(content.title, url))
                Toast.makeText(context, "链接已复制", Toast.LENGTH_SHORT).show()
                onResult(ShareSucceeded)
            }
        }
    }

    companion object {
        val shareScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    }
}
