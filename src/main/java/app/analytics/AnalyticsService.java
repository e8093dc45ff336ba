/*
 * Sends analytics to two SDKs, QT and SensorsData, through one Android Context. preInitQtSdk
 * configures and pre-initialises QT once per process. registerGlobalProps and trackEvent act only
 * while the static sdkReady flag is true. This class reads that flag but never writes it. Each
 * call writes to QT first and then mirrors the same data to SensorsData. Failures are logged and
 * never thrown to the caller.
 */
package app.analytics;

import android.content.Context;
import android.util.Log;

import com.quick.qt.analytics.QtTrackAgent;
import com.quick.qt.commonsdk.QtConfigure;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import ik.m_2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class AnalyticsService {
    private static final String TAG = "AnalyticsService";

    public final Context context;

    /**
     * Both flags are static and volatile, so every instance and thread sees one shared state.
     */
    public static volatile boolean sdkReady = false;
    public static volatile boolean qtInitialized = false;

    public AnalyticsService(Context context) {
        this.context = context;
    }

    public void preInitQtSdk() {
        // qtInitialized turns true only after every configuration call succeeds, so a failed
        // attempt can be retried on a later call.
        if (qtInitialized) return;
        try {
            m_2.z0("YOUR_QT_APP_KEY");
            if (m_2.z0("YOUR_QT_APP_KEY")) {
                Log.w(TAG, "[AnalyticsService] 未配置 QT AppKey，跳过预初始化");
                return;
            }

            if (!m_2.z0("https://qt-api.example")) {
                String pingApi = m_2.z0("")
                        ? null : "";
                QtConfigure.setCustomDomain("https://qt-api.example", pingApi);
            }

            // 关闭 QT 日志输出
            QtConfigure.setLogEnabled(false);
            QtConfigure.preInit(context, "YOUR_QT_APP_KEY", "Android");
            QtTrackAgent.enableFragmentPageCollection(true);
            QtTrackAgent.setAutoEventEnabled(true);
            QtTrackAgent.enableExposureCollection();
            qtInitialized = true;
        } catch (Throwable t) {
            Log.e(TAG, "[AnalyticsService] QT SDK 预初始化失败", t);
        }
    }

    @SuppressWarnings("unchecked")
    public void registerGlobalProps(Map<String, Object> globalProps) {
        // globalProps must not be null, because isEmpty runs outside any try. An empty map does
        // nothing.
        if (globalProps.isEmpty()) return;
        // While sdkReady is false the properties are dropped, not queued for later.
        if (sdkReady) {
            try {
                // QT gets a shallow copy of the entries, with their values unchanged.
                Map<String, Object> stringProps = new HashMap<>();
                for (Map.Entry<String, Object> entry : globalProps.entrySet()) {
                    stringProps.put(entry.getKey(), entry.getValue());
                }
                QtTrackAgent.registerGlobalProperties(context, stringProps);
                // 同步注册公共属性到 SensorsData SDK
                try {
                    // SensorsData gets a JSONObject built straight from the caller's original map.
                    JSONObject sensorsProps = new JSONObject(globalProps);
                    SensorsDataAPI sensorsApi = SensorsDataAPI.sharedInstance();
                    if (sensorsApi != null) {
                        sensorsApi.registerSuperProperties(sensorsProps);
                    }
                } catch (Exception e) {
                    Log.w(TAG, "[AnalyticsService] SensorsData 注册公共属性失败", e);
                }
            } catch (Throwable t) {
                Log.e(TAG, "[AnalyticsService] 注册公共属性失败", t);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public void trackEvent(String eventId, Map<String, Object> properties) {
        if (m_2.z0(eventId)) return;
        if (sdkReady) {
            try {
                // properties must not be null. An empty map uses the overloads without properties
                // for both SDKs.
                if (properties.isEmpty()) {
                    QtTrackAgent.onEvent(context, eventId);
                } else {
                    Map<String, Object> objectProps = new HashMap<>();
                    for (Map.Entry<String, Object> entry : properties.entrySet()) {
                        // QT gets each value as a string. For {"count": 3}, QT receives "3" while
                        // SensorsData receives the number 3 through JSONObject. A null value
                        // throws here; the outer catch logs it, and SensorsData is then skipped as
                        // well.
                        objectProps.put(entry.getKey(), entry.getValue().toString());
                    }
                    QtTrackAgent.onEventObject(context, eventId, objectProps);
                }
                // 同步上报到 SensorsData SDK
                try {
                    SensorsDataAPI sensorsApi = SensorsDataAPI.sharedInstance();
                    if (sensorsApi != null) {
                        if (properties.isEmpty()) {
                            sensorsApi.track(eventId);
                        } else {
                            sensorsApi.track(eventId, new JSONObject(properties));
                        }
                    }
                } catch (Exception e) {
                    Log.w(TAG, "[AnalyticsService] SensorsData 上报事件失败: " + eventId, e);
                }
            } catch (Throwable t) {
                Log.e(TAG, "[AnalyticsService] 上报事件失败: " + eventId, t);
            }
        }
    }
}
