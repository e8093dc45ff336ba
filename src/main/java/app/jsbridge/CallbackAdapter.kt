package app.jsbridge

import app.share4.QqShareService
import app.share4.ShareResultTask
import app.tasks.ShareCallbackTask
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
        service.handler.post(ShareCallbackTask(error, 7, service))
    }
}
