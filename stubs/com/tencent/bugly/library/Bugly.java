// Stands in for the Bugly crash-report SDK (com.tencent.bugly.library.Bugly): Maven Central
// serves Bugly only as crashreport, without this package. Nothing is reported.
package com.tencent.bugly.library;

import android.content.Context;

public final class Bugly {
    private static volatile BuglyBuilder builder;

    private Bugly() {}

    public static void init(Context context, BuglyBuilder buglyBuilder) {
        builder = buglyBuilder;
    }

    /** The device id Bugly assigns; without the SDK there is none. */
    public static String getUniqueId() {
        return null;
    }
}
