// Stands in for the QQ Open SDK entry (com.tencent.tauth.Tencent); no registry serves the SDK.
package com.tencent.tauth;

import android.content.Context;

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
}
