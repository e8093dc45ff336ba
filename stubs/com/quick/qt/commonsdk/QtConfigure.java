// Stands in for the QuickTracking SDK setup (com.quick.qt.commonsdk.QtConfigure); no registry
// serves the SDK.
package com.quick.qt.commonsdk;

import android.content.Context;

/**
 * Stores values nothing reads; pingDomain, channel, deviceType and pushSecret are dropped.
 */
public class QtConfigure {
    private static String appKey;
    private static String customDomain;
    private static boolean logEnabled;

    public static void setCustomDomain(String domain, String pingDomain) {
        customDomain = domain;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String key, String channel) {
        appKey = key;
    }

    public static void init(Context context, String key, String channel, int deviceType, String pushSecret) {
        appKey = key;
    }
}
