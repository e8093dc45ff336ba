/*
 * A Runnable that finishes a pending QQ share. It posts a toast and hands the service's callback
 * either ShareCancelled or ShareSucceeded. It then clears the callback and share listener, so the
 * outcome is delivered at most once.
 */
package app.share4;

import kotlin.jvm.functions.Function1;

public final class ShareResultTask implements Runnable {
    // 0 reports a cancelled share, anything else a successful one
    public final int mode;
    public final QqShareService service;

    public ShareResultTask(QqShareService qqShareService, int mode) {
        this.mode = mode;
        this.service = qqShareService;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        QqShareService qqShareService2 = this.service;
        switch (mode) {
            case 0:
                QqShareService qqShareService = QqShareService.INSTANCE;
                qqShareService2.showToast("\u53d6\u6d88\u5206\u4eab");
                Function1 actionLambda = qqShareService2.callback;
                // A share with no pending callback still shows the toast and clears the state.
                if (actionLambda != null) {
                    actionLambda.invoke(ShareCancelled.INSTANCE);
                }
                // Clearing both fields after delivery readies the service for the next share;
                // running this task a second time would only show the toast.
                qqShareService2.callback = null;
                qqShareService2.shareParams = null;
                return;
            default:
                QqShareService qqShareService3 = QqShareService.INSTANCE;
                qqShareService2.showToast("\u5206\u4eab\u6210\u529f");
                Function1 actionLambda2 = qqShareService2.callback;
                if (actionLambda2 != null) {
                    actionLambda2.invoke(ShareSucceeded.INSTANCE);
                }
                qqShareService2.callback = null;
                qqShareService2.shareParams = null;
                return;
        }
    }
}
