/*
 * A Runnable run on WechatShareService's handler that, depending on mode, completes a share,
 * reports a failed request or marks a timeout. The first two paths invoke the pending callback and
 * then clear it.
 */
package app.share4;

import android.util.Log;

import kotlin.jvm.functions.Function1;

public final class WechatTimeoutTask implements Runnable {
    // 0: share completed, 1: sending the request failed, otherwise: share timed out
    public final int mode;
    public final WechatShareService service;

    public WechatTimeoutTask(WechatShareService wechatShareService, int mode) {
        this.mode = mode;
        this.service = wechatShareService;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.service.showToast("分享完成");
                Function1 actionLambda2 = this.service.callback;
                if (actionLambda2 != null) {
                    actionLambda2.invoke(ShareSucceeded.INSTANCE);
                }
                this.service.callback = null;
                // Only the completion path resets awaitingResult and timedOut; the failure path
                // leaves both as they were.
                this.service.awaitingResult = false;
                this.service.timedOut = false;
                return;
            case 1:
                this.service.showToast("发送请求失败");
                Function1 actionLambda = this.service.callback;
                if (actionLambda != null) {
                    actionLambda.invoke(new ShareFailure(new Exception("发送请求失败")));
                }
                this.service.callback = null;
                return;
            default:
                // The timeout path never invokes or clears the callback. It sets timedOut only
                // when a result is still awaited and a callback is pending.
                if (this.service.awaitingResult && this.service.callback != null) {
                    Log.d("WechatShareService", "\u23f0 分享超时（5000ms），设置超时标记");
                    this.service.timedOut = true;
                }
                return;
        }
    }
}
