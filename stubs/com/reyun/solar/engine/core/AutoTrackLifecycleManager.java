// Stands in for the SolarEngine SDK's com.reyun.solar.engine.core.AutoTrackLifecycleManager: a(manager, activity) is its R8-renamed per-activity auto-track step, which tracks nothing here.
package com.reyun.solar.engine.core;

import android.app.Activity;

public class AutoTrackLifecycleManager {
    public static void a(AutoTrackLifecycleManager manager, Activity activity) {}
}
