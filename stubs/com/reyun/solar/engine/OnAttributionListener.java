// Stands in for the SolarEngine SDK's attribution callback (com.reyun.solar.engine); no registry
// serves the SDK.
package com.reyun.solar.engine;

import org.json.JSONObject;

public interface OnAttributionListener {
    void onAttributionSuccess(JSONObject attribution);

    void onAttributionFail(int errorCode);
}
