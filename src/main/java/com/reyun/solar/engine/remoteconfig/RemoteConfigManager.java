/*
 * Exposes the public remote-config calls through one lazily created instance and forwards them to
 * the shared RCGlobal state. Initialization goes through its own once-only flag into
 * RCGlobal.rcInitialize. Property and default setters store a value only after an RCCheckUtil
 * check passes. Fetches either start a request on a new GetRemoteConfigService with a callback, or
 * read a value at once through RCFast. All of these calls lock this manager, and every fetch does
 * nothing until RCGlobal.isSupportRc has been set by initialization.
 */
package com.reyun.solar.engine.remoteconfig;

import com.reyun.solar.engine.remoteconfig.api.GetRemoteConfigService;
import com.reyun.solar.engine.remoteconfig.flow.UserDefaultHelper;
import com.reyun.solar.engine.remoteconfig.util.RCCheckUtil;
import com.reyun.solar.engine.utils.SolarEngineLogger;

import org.json.JSONArray;
import org.json.JSONObject;

public class RemoteConfigManager {

    public static final String TAG = "RemoteConfigManager";

    /**
     * A sentinel sent in place of a parameter name when the whole configuration is requested. The
     * fetch-all call pairs it with an empty JSONObject as the default.
     */
    public static final String PARAM_KEY_FETCH_ALL = "se_param_key_fetch_all";

    public static final class ClassHolder {
        public static final RemoteConfigManager REMOTE_CONFIG_MANAGER = new RemoteConfigManager();
    }

    private RemoteConfigManager() {
    }

    public static RemoteConfigManager getInstance() {
        return ClassHolder.REMOTE_CONFIG_MANAGER;
    }

    /**
     * This flag is separate from RCGlobal's own. It only stops repeat calls made through the
     * manager, while RCGlobal's flag also covers direct calls to RCGlobal.
     */
    public boolean isInitSuccess = false;

    /**
     * 参数协商初始化
     */
    public synchronized void rcInitialize() {
        // A repeat call only logs, and RCGlobal is not touched again.
        if (isInitSuccess) {
            SolarEngineLogger.error(TAG, "repeat call rcInitialize");
            return;
        }
        isInitSuccess = true;
        RCGlobal.getInstance().rcInitialize();
    }

    /**
     * 数据回传，自定义事件属性
     *
     * @param eventProperties eventProperties
     */
    public synchronized void setRemoteConfigEventProperties(JSONObject eventProperties) {
        SolarEngineLogger.debug(TAG, "SolarEngineSDK Version:1.3.1.2,setRemoteConfigEventProperties:eventProperties = " + eventProperties);
        // If the check fails nothing is stored, and the earlier value in RCGlobal stays.
        if (RCCheckUtil.checkEventProperties(eventProperties)) {
            RCGlobal.getInstance().setRemoteConfigEventProperties(eventProperties);
        }
    }

    /**
     * 数据回传，自定义用户属性
     *
     * @param userProperties userProperties
     */
    public synchronized void setRemoteConfigUserProperties(JSONObject userProperties) {
        SolarEngineLogger.debug(TAG, "SolarEngineSDK Version:1.3.1.2,setRemoteConfigUserProperties:userProperties = " + userProperties);
        // Same rule as for event properties: a rejected object leaves the stored user properties
        // unchanged.
        if (RCCheckUtil.checkUserProperties(userProperties)) {
            RCGlobal.getInstance().setRemoteConfigUserProperties(userProperties);
        }
    }

    /**
     * setRemoteDefaultConfig
     *
     * @param defaultConfig defaultConfig
     */
    public synchronized void setRemoteDefaultConfig(JSONArray defaultConfig) {
        SolarEngineLogger.debug(TAG, "SolarEngineSDK Version:1.3.1.2,setRemoteDefaultConfig:defaultConfig = " + defaultConfig);
        // Defaults are kept by UserDefaultHelper rather than RCGlobal, and only when the array
        // passes the check.
        if (RCCheckUtil.checkDefaultConfig(defaultConfig)) {
            UserDefaultHelper.getInstance().setRemoteDefaultConfig(defaultConfig);
        }

    }

    /**
     * 异步fetch单个远程参数
     *
     * @param paramKey paramKey
     * @param callBack callBack
     */
    public synchronized void asyncFetchRemoteConfig(String paramKey, OnRemoteConfigReceivedData callBack) {
        // Before rcInitialize has run this returns without contacting the service, so the callback
        // is never invoked.
        if (!RCGlobal.getInstance().isSupportRc) {
            SolarEngineLogger.error(TAG, "SolarEngineSDK Version:1.3.1.2,not support remote config!");
            return;
        }
        SolarEngineLogger.debug(TAG, "SolarEngineSDK Version:1.3.1.2,asyncFetchRemoteConfig:paramKey = " + paramKey);
        // Each call builds a fresh service object, and the result reaches the caller only through
        // callBack.
        new GetRemoteConfigService().requestRemoteConfig(paramKey, callBack);
    }

    /**
     * 异步fetch单个远程参数，并设置默认值
     *
     * @param paramKey     paramKey
     * @param defaultValue defaultValue
     * @param callBack     callBack
     * @param <V>          <V>
     */
    public synchronized <V> void asyncFetchRemoteConfig(String paramKey, V defaultValue, OnRemoteConfigReceivedGenericsData<V> callBack) {
        if (!RCGlobal.getInstance().isSupportRc) {
            SolarEngineLogger.error(TAG, "SolarEngineSDK Version:1.3.1.2,not support remote config!");
            return;
        }
        SolarEngineLogger.debug(TAG, "SolarEngineSDK Version:1.3.1.2,asyncFetchRemoteConfig:paramKey = " + paramKey + ",defaultValue=" + defaultValue);
        // defaultValue is handed to the service together with the typed callback.
        new GetRemoteConfigService().requestRemoteConfig(paramKey, defaultValue, callBack);
    }

    /**
     * 快速拉取远程参数
     *
     * @param paramKey paramKey
     * @return remote config
     */
    public Object fastFetchRemoteConfig(String paramKey) {
        // Locks the same monitor as the synchronized methods, so the support check and the RCFast
        // lookup happen while no other manager call is running.
        synchronized (this) {
            if (RCGlobal.getInstance().isSupportRc) {
                SolarEngineLogger.debug(TAG, "SolarEngineSDK Version:1.3.1.2,fastFetchRemoteConfig:paramKey = " + paramKey);
                return RCFast.getInstance().getRemoteConfigValueFromKeyFast(paramKey);
            } else {
                SolarEngineLogger.error(TAG, "SolarEngineSDK Version:1.3.1.2,not support remote config!");
            }
        }
        // Reached only when remote config is unsupported, so callers must be ready for null.
        return null;
    }

    /**
     * 快速拉取远程参数，并设置默认值
     *
     * @param paramKey     paramKey
     * @param defaultValue defaultValue
     * @param <V>          <V>
     * @return remote config
     */
    public <V> V fastFetchRemoteConfig(String paramKey, V defaultValue) {
        synchronized (this) {
            if (RCGlobal.getInstance().isSupportRc) {
                SolarEngineLogger.debug(TAG, "SolarEngineSDK Version:1.3.1.2,fastFetchRemoteConfig:paramKey = " + paramKey + ",defaultValue=" + defaultValue);
                // The lookup and any use of defaultValue happen inside RCFast.
                return RCFast.getInstance().getRemoteConfigValueFromKeyFast(paramKey, defaultValue);
            } else {
                SolarEngineLogger.error(TAG, "SolarEngineSDK Version:1.3.1.2,not support remote config!");
            }
        }
        // When remote config is unsupported this returns null, not defaultValue.
        return null;
    }

    /**
     * 异步拉取全部远程业务参数
     *
     * @param callBack callBack
     */
    public synchronized void asyncFetchRemoteConfig(OnRemoteConfigReceivedGenericsData<JSONObject> callBack) {
        if (!RCGlobal.getInstance().isSupportRc) {
            SolarEngineLogger.error(TAG, "SolarEngineSDK Version:1.3.1.2,not support remote config!");
            return;
        }
        SolarEngineLogger.debug(TAG, "SolarEngineSDK Version:1.3.1.2,asyncFetchRemoteConfig:callBack = " + callBack);
        // Fetch-all reuses the single-key request, with PARAM_KEY_FETCH_ALL as the key and a new
        // empty JSONObject as the default, so the callback gets JSONObject values.
        new GetRemoteConfigService().requestRemoteConfig(PARAM_KEY_FETCH_ALL, new JSONObject(), callBack);
    }

    /**
     * 快速拉取全部远程参数
     *
     * @return remote config
     */
    public JSONObject fastFetchRemoteConfig() {
        synchronized (this) {
            if (RCGlobal.getInstance().isSupportRc) {
                SolarEngineLogger.debug(TAG, "SolarEngineSDK Version:1.3.1.2,fastFetchRemoteConfig！");
                // RCFast returns the full set of parameters as one JSONObject.
                return RCFast.getInstance().getRemoteConfigValueFast();
            } else {
                SolarEngineLogger.error(TAG, "SolarEngineSDK Version:1.3.1.2,not support remote config!");
            }
        }
        // Null here also means remote config was not initialized.
        return null;
    }


}
