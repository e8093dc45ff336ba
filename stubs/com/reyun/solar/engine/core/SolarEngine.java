// Stands in for the SolarEngine SDK's core com.reyun.solar.engine.core.SolarEngine: logout, which
// has no account to drop here.
package com.reyun.solar.engine.core;

public class SolarEngine {
    public void logout() {}
}
