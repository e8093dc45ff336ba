// Stands in for the Bugly SDK's log levels (com.tencent.bugly.library.BuglyLogLevel).
package com.tencent.bugly.library;

public final class BuglyLogLevel {
    public static final int LEVEL_INFO = 2;

    private BuglyLogLevel() {}
}
