// Stands in for the SolarEngine SDK's com.reyun.solar.engine.identifier.oaid.OaidManager: a(manager, context) is its R8-renamed OAID fetch, which finds no vendor OAID service here.
package com.reyun.solar.engine.identifier.oaid;

import android.content.Context;

public class OaidManager {
    public static void a(OaidManager manager, Context context) {}
}
