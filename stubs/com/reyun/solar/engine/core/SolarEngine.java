// Stands in for the SolarEngine SDK's core com.reyun.solar.engine.core.SolarEngine: logout, which
// has no account to drop here; a (an R8-renamed static of the SDK: its set-up step on a worker, ShareActionTask
// kind 1) has nothing to set up here.
package com.reyun.solar.engine.core;

public class SolarEngine {
    public void logout() {}

    public static void a(SolarEngine engine, com.reyun.solar.engine.SolarEngineConfig config, android.content.Context context, String appKey) {}
}
