// Stands in for the QQ Open SDK's install check (renamed utils.QqInstallChecker): QQ counts as
// installed when its package is.
package utils;

import android.content.Context;
import android.content.pm.PackageManager;

public final class QqInstallChecker {
    private QqInstallChecker() {}

    public static boolean isInstalled(Context context) {
        if (context == null) return false;
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
