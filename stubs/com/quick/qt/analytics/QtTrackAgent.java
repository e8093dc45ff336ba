// Stands in for the QuickTracking event API (com.quick.qt.analytics.QtTrackAgent); events are
// queued (events: the id, the signed-in user and the properties with the global ones) and never
// sent, as no collector is here.
package com.quick.qt.analytics;

import android.content.Context;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Each event takes a snapshot of the global properties, overlaid by its own, and of the user
 * signed in at that moment. Registered globals are never removed. The three collection switches do
 * nothing.
 */
public class QtTrackAgent {
    public static void enableFragmentPageCollection(boolean enabled) {}

    public static void setAutoEventEnabled(boolean enabled) {}

    public static void enableExposureCollection() {}

    /** A queued event. */
    public static final class Event {
        public final String id;
        public final String userId;
        public final Map<String, Object> properties;

        Event(String id, String userId, Map<String, Object> properties) {
            this.id = id;
            this.userId = userId;
            this.properties = properties;
        }
    }

    public static final List<Event> events = new CopyOnWriteArrayList<>();
    private static final Map<String, Object> globalProperties = new ConcurrentHashMap<>();
    private static volatile String userId;

    public static String getUserId() {
        return userId;
    }

    public static void registerGlobalProperties(Context context, Map<String, Object> properties) {
        globalProperties.putAll(properties);
    }

    public static void onEvent(Context context, String eventId) {
        onEventObject(context, eventId, null);
    }

    public static void onProfileSignIn(String id) {
        userId = id;
    }

    public static void onProfileSignOff() {
        userId = null;
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> properties) {
        Map<String, Object> merged = new HashMap<>(globalProperties);
        if (properties != null) merged.putAll(properties);
        events.add(new Event(eventId, userId, merged));
    }
}
