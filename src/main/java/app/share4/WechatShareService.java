/*
 * Singleton holding the WeChat client, the context, the pending callback and the timeout state for
 * one share. Its main-thread Handler runs both the toasts and the timeout task.
 */
package app.share4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import kotlin.jvm.functions.Function1;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public final class WechatShareService {
    public static final WechatShareService INSTANCE = new WechatShareService();
    public Context context;
    public IWXAPI wxApi;
    public Function1 callback;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public WechatTimeoutTask timeoutTask;
    /**
     * WechatTimeoutTask reads this flag together with timedOut: a timeout only sets timedOut while
     * a result is still awaited.
     */
    public boolean awaitingResult;
    public boolean timedOut;

    /**
     * Removes any pending timeout from the handler and always clears the field, so calling it
     * twice, or with no timeout set, has no further effect.
     */
    public final void cancelTimeout() {
        WechatTimeoutTask task = this.timeoutTask;
        if (task != null) {
            this.handler.removeCallbacks(task);
            Log.d("WechatShareService", "\ud83d\uded1 \u5df2\u53d6\u6d88\u5206\u4eab\u8d85\u65f6\u5b9a\u65f6\u5668");
        }
        this.timeoutTask = null;
    }

    public final void showToast(String message) {
        Context localContext = this.context;
        if (localContext != null) {
            this.handler.post(new ToastTask(localContext, message, 1));
        }
    }
}
