// Stands in for the JPush SDK (cn.jpush.android.api.JPushInterface); Maven Central serves only
// JPush's server SDK. There is no push server here: init registers the install locally (a random
// registration id, kept for the install) and sends it to the app's receiver as the SDK's
// registration broadcast (JPushMessageReceiver.onRegister); no message ever arrives.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {
    /** The broadcast the SDK sends to the app's JPushMessageReceiver, and its extras. */
    public static final String ACTION = "cn.jpush.android.intent.RECEIVER_MESSAGE";
    public static final String EXTRA_EVENT = "event";
    public static final String EXTRA_REGISTRATION_ID = "registrationId";

    private static boolean debugMode;
    private static boolean initialized;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
        String registrationId = getRegistrationID(context);
        context.sendBroadcast(new Intent(ACTION).setPackage(context.getPackageName())
                .putExtra(EXTRA_EVENT, "register").putExtra(EXTRA_REGISTRATION_ID, registrationId));
    }

    public static void requestPermission(Context context) {
    }

    /** The install's registration id once init has run, else "". */
    public static String getRegistrationID(Context context) {
        if (!initialized) return "";
        SharedPreferences prefs = context.getSharedPreferences("jpush_registration", Context.MODE_PRIVATE);
        String id = prefs.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs.edit().putString("id", id).apply();
        }
        return id;
    }
}
