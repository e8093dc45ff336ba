// Stands in for the OceanEngine conversion SDK (com.bytedance.ads.convert.BDConvert); no registry
// serves it. With no ad server here, the launch event goes nowhere.
package com.bytedance.ads.convert;

import android.content.Context;

public final class BDConvert {
    private static volatile boolean launchSent;

    private BDConvert() {}

    public static void sendLaunchEvent(Context context) {
        launchSent = true;
    }
}
