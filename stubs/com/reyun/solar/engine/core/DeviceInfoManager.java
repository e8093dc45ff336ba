// Stands in for the SolarEngine SDK's com.reyun.solar.engine.core.DeviceInfoManager: a(manager, context) is its R8-renamed device-info collection, which collects nothing here.
package com.reyun.solar.engine.core;

import android.content.Context;

public class DeviceInfoManager {
    public static void a(DeviceInfoManager manager, Context context) {}
}
