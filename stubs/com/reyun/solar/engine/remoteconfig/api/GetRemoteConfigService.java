// Stands in for the SolarEngine SDK's remote-config fetch (com.reyun.solar.engine.remoteconfig.api.GetRemoteConfigService):
// c (R8-renamed, ShareActionTask kind 2) asks for a key; with no config server here the callback gets the default.
package com.reyun.solar.engine.remoteconfig.api;

import com.reyun.solar.engine.remoteconfig.OnRemoteConfigReceivedGenericsData;

public final class GetRemoteConfigService {
    public static void c(GetRemoteConfigService service, OnRemoteConfigReceivedGenericsData callback, String key, Object defaultValue) {
        if (callback != null) callback.onResult(defaultValue);
    }
}
