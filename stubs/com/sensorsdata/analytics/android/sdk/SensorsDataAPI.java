// Stands in for the SensorsData SDK (com.sensorsdata.analytics.android.sdk.SensorsDataAPI); events
// are queued (events: each with the super properties and the login id) and never sent, as no
// collector is here. sharedInstance is null until startWithConfigOptions has run.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONException;
import org.json.JSONObject;

public class SensorsDataAPI {
    private static SensorsDataAPI instance;
    private final SAConfigOptions options;

    private SensorsDataAPI(SAConfigOptions options) {
        this.options = options;
    }

    public static synchronized void startWithConfigOptions(Context context, SAConfigOptions options) {
        if (instance == null) instance = new SensorsDataAPI(options);
    }

    public static SensorsDataAPI sharedInstance() {
        return instance;
    }

    /** The queued events: event, login_id (when logged in) and properties. */
    public final List<JSONObject> events = new CopyOnWriteArrayList<>();
    private final JSONObject superProperties = new JSONObject();
    private volatile String loginId;

    public String getLoginId() {
        return loginId;
    }

    public synchronized void registerSuperProperties(JSONObject properties) {
        merge(superProperties, properties);
    }

    public void login(String loginId) {
        this.loginId = loginId;
    }

    public void logout() {
        this.loginId = null;
    }

    public void track(String eventName) {
        track(eventName, null);
    }

    public synchronized void track(String eventName, JSONObject properties) {
        try {
            JSONObject merged = merge(merge(new JSONObject(), superProperties), properties);
            // Only event, properties and login_id are set in this stub; events built by the
            // SensorsData SDK also carry fields such as distinct_id, time and its preset
            // properties.
            JSONObject event = new JSONObject().put("event", eventName).put("properties", merged);
            if (loginId != null) event.put("login_id", loginId);
            events.add(event);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static JSONObject merge(JSONObject into, JSONObject from) {
        if (from == null) return into;
        for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
            String key = keys.next();
            try {
                into.put(key, from.get(key));
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return into;
    }
}
