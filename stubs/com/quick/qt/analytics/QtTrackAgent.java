// Stands in for the QuickTracking event API (com.quick.qt.analytics.QtTrackAgent); events go
// nowhere.
package com.quick.qt.analytics;

import android.content.Context;
import java.util.Map;

public class QtTrackAgent {
    public static void enableFragmentPageCollection(boolean enabled) {}

    public static void setAutoEventEnabled(boolean enabled) {}

    public static void enableExposureCollection() {}

    public static void registerGlobalProperties(Context context, Map<String, Object> properties) {}

    public static void onEvent(Context context, String eventId) {}

    public static void onProfileSignIn(String userId) {}

    public static void onProfileSignOff() {}

    public static void onEventObject(Context context, String eventId, Map<String, Object> properties) {}
}
