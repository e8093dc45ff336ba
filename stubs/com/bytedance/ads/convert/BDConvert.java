// Stands in for the OceanEngine conversion SDK (com.bytedance.ads.convert.BDConvert); no registry
// serves it. With no ad server here, the launch event and the session events of its tracker
// (app.session.AdapterFactory) are queued (events) and never sent; a session event before the
// launch event (the SDK not started yet) is dropped.
package com.bytedance.ads.convert;

import android.content.Context;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONException;
import org.json.JSONObject;

public final class BDConvert {
    private static volatile boolean launchSent;

    /** The queued events: {"event": "launch"} and the session tracker's events. */
    public static final List<JSONObject> events = new CopyOnWriteArrayList<>();

    private BDConvert() {}

    public static void sendLaunchEvent(Context context) {
        launchSent = true;
        try {
            events.add(new JSONObject().put("event", "launch").put("time", System.currentTimeMillis()));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** A session event of the SDK's tracker; kept only once the SDK has started. */
    public static void onSessionEvent(JSONObject event) {
        if (launchSent) events.add(event);
    }
}
