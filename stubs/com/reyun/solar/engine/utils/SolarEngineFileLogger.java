// Stands in for the SolarEngine SDK's file logger (com.reyun.solar.engine.utils.SolarEngineFileLogger): a (R8-renamed,
// ShareActionTask kind 4) writes a line; here it goes to logcat.
package com.reyun.solar.engine.utils;

import android.util.Log;

public final class SolarEngineFileLogger {
    public static void a(SolarEngineFileLogger logger, String level, String tag, String message) {
        Log.i(tag, level + " " + message);
    }
}
