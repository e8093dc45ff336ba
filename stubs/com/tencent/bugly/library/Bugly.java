// Stands in for the Bugly crash-report SDK (com.tencent.bugly.library.Bugly): Maven Central
// serves Bugly only as crashreport, without this package. Nothing is uploaded: user data and
// posted exceptions stay in memory (userData, reports).
package com.tencent.bugly.library;

import android.content.Context;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Bugly {
    /** The settings the last init was given. */
    public static volatile BuglyBuilder builder;

    /** The user data each report would carry. */
    public static final Map<String, String> userData = new ConcurrentHashMap<>();

    /** The exceptions posted, each as its category, type, message and stack. */
    public static final List<String[]> reports = new CopyOnWriteArrayList<>();

    private Bugly() {}

    public static void init(Context context, BuglyBuilder buglyBuilder) {
        builder = buglyBuilder;
    }

    /** The device id Bugly assigns; without the SDK there is none. */
    public static String getUniqueId() {
        return null;
    }

    public static void putUserData(Context context, String key, String value) {
        userData.put(key, value);
    }

    public static void postException(Thread thread, int category, String type, String message, String stack, Map<String, String> extra) {
        reports.add(new String[] {String.valueOf(category), type, message, stack});
    }
}
