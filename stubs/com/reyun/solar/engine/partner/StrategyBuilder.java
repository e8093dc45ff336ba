// Stands in for the SolarEngine SDK's com.reyun.solar.engine.partner.StrategyBuilder (only handed on, no members called).
package com.reyun.solar.engine.partner;

public class StrategyBuilder {
}
