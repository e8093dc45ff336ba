// Stands in for the SolarEngine SDK (com.reyun.solar.engine.SolarEngineManager). With no
// attribution server here, initialize reports success (code 0) and no attribution follows; the
// distinct id is made on this device, and the login, register and custom events are queued
// (events) and never sent.
package com.reyun.solar.engine;

import android.content.Context;
import com.reyun.solar.engine.infos.SECustomEventModel;
import com.reyun.solar.engine.infos.SELoginEventModel;
import com.reyun.solar.engine.infos.SERegisterEventModel;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class SolarEngineManager {
    private static final SolarEngineManager INSTANCE = new SolarEngineManager();
    private String appKey;
    private SolarEngineConfig config;
    private String distinctId;

    public static SolarEngineManager getInstance() {
        return INSTANCE;
    }

    public void preInit(Context context, String key) {
        this.appKey = key;
    }

    public void initialize(Context context, String key, SolarEngineConfig engineConfig, OnInitializationCallback callback) {
        this.appKey = key;
        this.config = engineConfig;
        if (distinctId == null) distinctId = UUID.randomUUID().toString();
        callback.onInitializationCompleted(0);
    }

    public String getDistinctId() {
        return distinctId;
    }

    /** The queued login, register and custom events, in order. */
    public final List<Object> events = new CopyOnWriteArrayList<>();

    public void trackAppLogin(SELoginEventModel event) {
        events.add(event);
    }

    public void track(SECustomEventModel event) {
        events.add(event);
    }

    public void trackAppRegister(SERegisterEventModel event) {
        events.add(event);
    }

    /** An R8-renamed static of the SDK (AspectRatioTask kind 0): a named value event, which goes nowhere here. */
    public static void a(String event, float value) {}

    /** The SDK's R8-renamed track call (app.dispatch.TaskRunner kinds 15-28: an event model, a deep link Uri, a delete type): it goes nowhere here. */
    public static void a(Object event) {}

    /** The SDK's R8-renamed tracks of an event model under a partner strategy (app.tasks.ShareCallbackTask kinds 0, 2-5), of a named value (kind 6) and of an ad click (kind 1): they go nowhere here. */
    public static void a(com.reyun.solar.engine.infos.SEAppAdButtonClickModel event, com.reyun.solar.engine.partner.StrategyBuilder strategy) {}

    public static void a(com.reyun.solar.engine.infos.SEAppUpdateLevelModel event, com.reyun.solar.engine.partner.StrategyBuilder strategy) {}

    public static void a(com.reyun.solar.engine.infos.SEAppEndPlayModel event, com.reyun.solar.engine.partner.StrategyBuilder strategy) {}

    public static void a(com.reyun.solar.engine.infos.SEAppStartPlayModel event, com.reyun.solar.engine.partner.StrategyBuilder strategy) {}

    public static void a(com.reyun.solar.engine.infos.SEAppCostCoinsModel event, com.reyun.solar.engine.partner.StrategyBuilder strategy) {}

    public static void a(String name, String value) {}

    public static void e(SolarEngineManager manager, com.reyun.solar.engine.infos.SEAppAdButtonClickModel event) {}
}
