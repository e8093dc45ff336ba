/*
 * Holds process-wide remote-config state in one instance that is created on first use. This state
 * covers the init flags, the context and app key taken from SolarEngine, the RemoteConfig with its
 * custom-ID properties, and event and user properties set from outside. rcInitialize fills it
 * once: it opens the local database, loads stored records, reads the config and then queues a task
 * on a single background thread. RemoteConfigManager reads isSupportRc and calls the setters.
 */
package com.reyun.solar.engine.remoteconfig;

import android.annotation.SuppressLint;
import android.content.Context;

import com.reyun.solar.engine.config.RemoteConfig;
import com.reyun.solar.engine.core.SolarEngine;
import com.reyun.solar.engine.remoteconfig.db.SeDbManager;
import com.reyun.solar.engine.utils.Objects;
import com.reyun.solar.engine.utils.SolarEngineLogger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.tasks.ViewLayoutTask;

import org.json.JSONObject;

public final class RCGlobal {

    /**
     * Becomes true only inside rcInitialize. RemoteConfigManager's fetch methods check it and
     * return early while it is false.
     */
    public boolean isSupportRc = false;

    public boolean isInitSuccess = false;

    public Context context;

    public String appKey;

    /**
     * A single worker thread named SE_RC_INITIALIZE, so tasks queued here run one at a time in
     * submission order.
     */
    public final ExecutorService executorService = Executors.newSingleThreadExecutor(runnable -> new Thread(runnable, "SE_RC_INITIALIZE"));

    public RemoteConfig remoteConfig;

    /**
     * INSTANCE is built when ClassHolder is first loaded, which is the first getInstance call.
     * Class initialization runs once, so concurrent first calls still get the same object.
     */
    public static final class ClassHolder {
        @SuppressLint("StaticFieldLeak")
        public static final RCGlobal INSTANCE = new RCGlobal();
    }

    /**
     * These three are copied from remoteConfig during rcInitialize and stay null if that config is
     * null.
     */
    public JSONObject customIDProperties;
    public JSONObject customIDEventProperties;
    public JSONObject customIDUserProperties;
    /**
     * Each setter below replaces the whole object. RemoteConfigManager passes values in only after
     * they pass its checks.
     */
    public JSONObject eventProperties;
    public JSONObject userProperties;

    private RCGlobal() {

    }

    public static RCGlobal getInstance() {
        return ClassHolder.INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public String getAppKey() {
        return appKey;
    }

    public JSONObject getCustomIDProperties() {
        return customIDProperties;
    }

    public JSONObject getCustomIDEventProperties() {
        return customIDEventProperties;
    }

    public JSONObject getCustomIDUserProperties() {
        return customIDUserProperties;
    }

    public JSONObject getEventProperties() {
        return eventProperties;
    }

    public void setRemoteConfigEventProperties(JSONObject eventProperties) {
        this.eventProperties = eventProperties;
    }

    public JSONObject getUserProperties() {
        return userProperties;
    }

    public void setRemoteConfigUserProperties(JSONObject userProperties) {
        this.userProperties = userProperties;
    }

    public RemoteConfig getRemoteConfig() {
        return remoteConfig;
    }


    public static void initMainFlow() {
        RemoteConfigMainFlow.getInstance().init();
    }

    /**
     * The flag is set before any work, so a second call logs and returns even if a later step
     * threw. The database is opened and its stored records loaded before appKey and the config are
     * read, and the task is queued last.
     */
    public synchronized void rcInitialize() {
        if (isInitSuccess) {
            SolarEngineLogger.error("SolarEngineTimer", "repeat call init");
            return;
        }
        isInitSuccess = true;
        isSupportRc = true;
        context = SolarEngine.getInstance().getContext();
        SeDbManager.getInstance().initDatabase(context);
        SeDbManager.getInstance().findRemoteConfigInfos();
        appKey = SolarEngine.getInstance().getAppKey();
        remoteConfig = SolarEngine.getInstance().getRemoteConfigWithInit();
        if (Objects.isNotNull(remoteConfig)) {
            customIDProperties = remoteConfig.getCustomIDProperties();
            customIDEventProperties = remoteConfig.getCustomIDEventProperties();
            customIDUserProperties = remoteConfig.getCustomIDUserProperties();
        }
        // Runs on the executor thread after this method returns, not on the caller's thread.
        executorService.execute(new ViewLayoutTask(2));
    }

    public static Thread createInitializeThread(Runnable runnable) {
        return new Thread(runnable, "SE_RC_INITIALIZE");
    }


}
