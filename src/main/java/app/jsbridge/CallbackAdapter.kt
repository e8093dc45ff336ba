package app.jsbridge

import app.share4.QqShareService
import app.share4.ShareFailure
import app.share4.ShareResultTask
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError

/**
 * Listener of one QQ share: each result is handled on the main thread, reaches the pending
 * callback at most once, and clears the share state of [service].
 */
class CallbackAdapter(private val service: QqShareService) : IUiListener {
    override fun onComplete(response: Any?) {
        service.handler.post(ShareResultTask(service, 1))
    }

    override fun onCancel() {
        service.handler.post(ShareResultTask(service, 0))
    }

    override fun onError(error: UiError) {
        service.handler.post {
            // A fixed failure message is used when the error carries no text.
            val message = error.errorMessage ?: "分享失败"
            service.showToast(message)
            service.callback?.invoke(ShareFailure(Exception(message)))
            service.callback = null
            service.shareParams = null
        }
    }
}
