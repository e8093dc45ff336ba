// Stands in for the JPush SDK (cn.jpush.android.api.JPushInterface); Maven Central serves only
// JPush's server SDK. There is no push server here, so no registration id is ever issued.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static boolean debugMode;
    private static boolean initialized;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static void requestPermission(Context context) {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }
}
