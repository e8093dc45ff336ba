/*
 * Singleton holding the context, the QQ client, the pending result callback and the share listener
 * for one QQ share. It checks whether QQ is installed and posts toasts to the main thread.
 * ShareResultTask clears the callback and listener when a share ends, and a failed ShareActionTask
 * clears them too.
 */
package app.share4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function1;
import app.auth.AuthShareClient;
import com.tencent.tauth.IUiListener;
import app.launch.ActivityResultHandler;
import log.OpenSdkLog;
import report.ReportManager;
import utils.QqInstallChecker;

public final class QqShareService implements ActivityResultHandler {
    public static final QqShareService INSTANCE = new QqShareService();
    public Context context;
    public AuthShareClient qqApi;
    public Function1 callback;
    public IUiListener shareParams;
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Returns false without any check when qqApi is unset. Otherwise it logs and reports the
     * installed flag before returning it.
     */
    public final boolean isQqInstalled() {
        if (this.qqApi != null) {
            boolean installed = QqInstallChecker.isInstalled(this.context);
            OpenSdkLog.log("openSDK_LOG.Tencent", "isQQInstalled() installed=" + installed);
            Boolean reported = installed;
            ReportManager.getInstance().report("isQQInstalled", "", reported);
            if (installed) {
                return true;
            }
        }
        return false;
    }

    public final void showToast(String message) {
        // With no context set, the toast is skipped. Reading the field once means the null check
        // and the post use the same context.
        Context localContext = this.context;
        if (localContext != null) {
            this.handler.post(new ToastTask(localContext, message, 0));
        }
    }
}
