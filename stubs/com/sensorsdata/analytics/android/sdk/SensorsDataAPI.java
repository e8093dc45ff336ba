// Stands in for the SensorsData SDK (com.sensorsdata.analytics.android.sdk.SensorsDataAPI); events
// go nowhere. sharedInstance is null until startWithConfigOptions has run.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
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

    public void registerSuperProperties(JSONObject properties) {}

    public void login(String loginId) {}

    public void logout() {}

    public void track(String eventName) {}

    public void track(String eventName, JSONObject properties) {}
}
