/*
 * Receives the analytics SDK's initialization and attribution callbacks. Failures are only logged,
 * and an init code of zero marks the SDK ready and schedules follow-up work for the owner.
 */
package app.analytics2;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.reyun.solar.engine.OnAttributionListener;
import com.reyun.solar.engine.OnInitializationCallback;

import app.tasks.DelayedRunnable;

import org.json.JSONObject;

public final class SolarCallbacks implements OnAttributionListener, OnInitializationCallback {
    public final SolarAnalytics owner;

    public SolarCallbacks(SolarAnalytics solarAnalytics) {
        this.owner = solarAnalytics;
    }

    @Override
    public void onAttributionFail(int errorCode) {
        Log.w("SolarEngineManager", "[SolarEngine] 归因结果获取失败，错误码: " + errorCode);
    }

    @Override
    public void onAttributionSuccess(JSONObject attribution) {
        // The attribution result is not used.
    }

    @Override
    public void onInitializationCompleted(int code) {
        // Any nonzero code counts as a failure; the flag stays false, so event reports keep being
        // skipped.
        if (code != 0) {
            Log.e("SolarEngineManager", "[SolarEngine] 热云 SDK 初始化失败，错误码: " + code);
            return;
        }
        SolarAnalytics.isInitialized = true;
        // Runs half a second later on the main thread, after the flag has already been set.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(26, this.owner), 500L);
    }
}
