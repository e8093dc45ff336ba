// Stands in for the SolarEngine SDK's typed remote-config callback (com.reyun.solar.engine.remoteconfig.OnRemoteConfigReceivedGenericsData).
package com.reyun.solar.engine.remoteconfig;

public interface OnRemoteConfigReceivedGenericsData {
    void onResult(Object value);
}
