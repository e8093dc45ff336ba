package tasks

import app.share4.ShareFailure
import app.share4.WechatShareService

/**
 * Posted to WechatShareService's handler when building or sending a WeChat request threw
 * (runtime.u1_2 kind 1): like a refused request (WechatTimeoutTask 1), the pending callback gets
 * the failure once and is cleared.
 */
class ServiceErrorTask(
    private val service: WechatShareService,
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val error: Throwable,
) : Runnable {
    override fun run() {
        service.showToast("分享失败")
        @Suppress("UNCHECKED_CAST")
        (service.callback as ((Any?) -> Any?)?)?.invoke(ShareFailure(error))
        service.callback = null
        service.awaitingResult = false
    }
}
