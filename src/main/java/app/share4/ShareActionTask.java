/*
 * A Runnable that picks one of five actions by mode and casts its four Object arguments to the
 * types that action needs. Mode 0 starts a QQ share from a QqShareService. Modes 1 to 3, and any
 * other value, forward to static helpers of SolarEngine, GetRemoteConfigService,
 * EventLibraryManager and SolarEngineFileLogger. A wrong argument type for the chosen mode fails
 * with ClassCastException when the task runs, not when it is built.
 */
package app.share4;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import kotlin.jvm.functions.Function1;

import app.auth.AuthShareClient;
import com.reyun.solar.engine.SolarEngineConfig;
import com.reyun.solar.engine.core.SolarEngine;
import com.reyun.solar.engine.remoteconfig.OnRemoteConfigReceivedGenericsData;
import com.reyun.solar.engine.remoteconfig.api.GetRemoteConfigService;
import com.reyun.solar.engine.report.EventLibraryManager;
import com.reyun.solar.engine.utils.SolarEngineFileLogger;

public final class ShareActionTask implements Runnable {
    // selects which task runs; the four arguments are interpreted per task
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ShareActionTask(Object first, Object second, Object third, Object fourth, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Mode 0 expects the service, the Activity, the share Bundle and a result
                // callback, in that order.
                QqShareService qqShareService = (QqShareService) this.first;
                Activity activity = (Activity) this.second;
                Bundle bundle = (Bundle) this.third;
                Function1 actionLambda = (Function1) this.fourth;
                // Any Throwable from starting the share is logged and a toast is posted. The
                // callback then receives a ShareFailure, and the service's pending callback and
                // listener are cleared, so a later ShareResultTask finds no callback to invoke.
                try {
                    AuthShareClient authShareClient = qqShareService.qqApi;
                    // With no client set, the share is skipped without error, and this task never
                    // invokes the callback.
                    if (authShareClient != null) {
                        authShareClient.shareToQQ2(activity, bundle, qqShareService.shareParams);
                    }
                } catch (Throwable th) {
                    Log.e("QQShareService", "\u8c03\u8d77 QQ \u5206\u4eab\u5f02\u5e38", th);
                    qqShareService.showToast("\u5206\u4eab\u5931\u8d25");
                    actionLambda.invoke(new ShareFailure(th));
                    qqShareService.callback = null;
                    qqShareService.shareParams = null;
                }
                return;
            case 1:
                SolarEngine.a((SolarEngine) this.first, (SolarEngineConfig) this.second, (Context) this.third, (String) this.fourth);
                return;
            case 2:
                GetRemoteConfigService configService = (GetRemoteConfigService) this.first;
                String configKey = (String) this.second;
                // The argument order differs from the fields here: the remote-config callback held
                // in fourth is passed second, and third is passed last as an untyped value.
                GetRemoteConfigService.c(configService, (OnRemoteConfigReceivedGenericsData) this.fourth, configKey, this.third);
                return;
            case 3:
                EventLibraryManager.a((EventLibraryManager) this.first, (String) this.second, (String[]) this.third, (EventLibraryManager.EventLibraryDatabaseResultListener) this.fourth);
                return;
            default:
                SolarEngineFileLogger.a((SolarEngineFileLogger) this.first, (String) this.second, (String) this.third, (String) this.fourth);
                return;
        }
    }
}
