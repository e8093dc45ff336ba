// Stands in for the QQ Open SDK entry (com.tencent.tauth.Tencent); no registry serves the SDK.
// A share goes to the QQ app for a result through the SDK's sender (share.QqShareHelper); that result,
// passed back through onActivityResultData, completes, cancels or fails it.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.tencent.connect.common.Constants;
import share.QqShareHelper;
import utils.QqInstallChecker;

public class Tencent {
    private static Tencent instance;
    private static boolean permissionGranted;
    public final String appId;
    public final Context context;
    public final String authorities;

    private Tencent(String appId, Context context, String authorities) {
        this.appId = appId;
        this.context = context;
        this.authorities = authorities;
    }

    public static synchronized Tencent createInstance(String appId, Context context, String authorities) {
        if (instance == null || !instance.appId.equals(appId)) {
            instance = new Tencent(appId, context.getApplicationContext(), authorities);
        }
        return instance;
    }

    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    public boolean isQQInstalled(Context context) {
        return QqInstallChecker.isInstalled(context);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        if (!isQQInstalled(activity)) {
            if (listener != null) listener.onError(new UiError(-1, "QQ is not installed", null));
            return;
        }
        new QqShareHelper().doShare(activity, params, null);
    }

    /** QQ's answer to a share: RESULT_OK completes it, RESULT_CANCELED cancels it, anything else fails it. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (listener == null) return false;
        if (requestCode != Constants.REQUEST_QQ_SHARE && requestCode != Constants.REQUEST_QZONE_SHARE) return false;
        if (resultCode == Activity.RESULT_OK) {
            listener.onComplete(data != null ? data.getExtras() : null);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            listener.onCancel();
        } else {
            listener.onError(new UiError(resultCode, data != null ? data.getStringExtra("error") : null, null));
        }
        return true;
    }
}
