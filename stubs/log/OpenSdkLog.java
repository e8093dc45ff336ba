// Stands in for the QQ Open SDK's log (renamed log.OpenSdkLog, the SDK's SLog); writes to logcat.
package log;

import android.util.Log;

public final class OpenSdkLog {
    private OpenSdkLog() {}

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }
}
