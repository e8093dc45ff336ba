// Stands in for the SolarEngine SDK's user-delete kind com.reyun.solar.engine.tracker.SEUserDeleteType (only handed on).
package com.reyun.solar.engine.tracker;

public enum SEUserDeleteType {
}
