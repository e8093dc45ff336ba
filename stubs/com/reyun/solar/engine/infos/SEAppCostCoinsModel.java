// Stands in for the SolarEngine SDK's event model com.reyun.solar.engine.infos.SEAppCostCoinsModel (only handed on, no members called).
package com.reyun.solar.engine.infos;

public class SEAppCostCoinsModel {
}
