/*
 * Reports custom analytics events that carry an "action" to SolarEngine under the event name
 * behavior_action, at most once per action. Each action becomes a key in the owner's set. A new
 * key is added to that set, and the whole set is saved to shared preferences, before the SDK
 * check. So a key is marked even when the SDK is not yet initialized and nothing is sent. Failures
 * to save or send are only logged, never thrown.
 */
package app.analytics2

import android.content.Context
import androidx.core.content.edit
import analytics.CustomEventParams
import analytics.FeedEvent
import com.reyun.solar.engine.SolarEngineManager
import com.reyun.solar.engine.infos.SECustomEventModel
import java.util.regex.Pattern
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reports each "behavior_action" custom event to SolarEngine once per action (FlowEmitter kind 20,
 * collecting Analytics.events for [owner]).
 */
class SolarActionEventCollector(private val owner: SolarAnalytics) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val analyticsEvent = value as FeedEvent
        // Any other FeedEvent passes by with no effect.
        if (analyticsEvent is CustomEventParams) {
            val solarAnalytics = owner
            if (!"behavior_action".isBlank()) {
                val action = analyticsEvent.params["action"] as String?
                if (action != null && !action.isBlank()) {
                    // For example, the action "like" gives the key "behavior_action.like".
                    val key = "behavior_action.${action}"
                    val onceEvents = solarAnalytics.scope.value
                    if (!onceEvents.contains(key)) {
                        onceEvents.add(key)
                        try {
                            val prefs = solarAnalytics.context
                                .getSharedPreferences("solar_engine_prefs", Context.MODE_PRIVATE)
                            // Stores the full set of keys marked so far, not just the new one.
                            prefs.edit { putStringSet("solar_engine_once_action_events", onceEvents) }
                        } catch (e: Exception) {
                            android.util.Log.w("SolarEngineManager", "[SolarEngine] 保存已上报事件失败", e)
                        }

                        if (!SolarAnalytics.isInitialized) {
                            android.util.Log.w("SolarEngineManager", "[SolarEngine] SDK 尚未初始化，跳过自定义事件上报")
                        } else {
                            try {
                                val clean = "behavior_action".trim()
                                val eventName = clean.toString().lowercase()
                                // The name must start with a lowercase letter and run to at most
                                // 40 lowercase letters, digits, '_' or '.'; "behavior_action" (15
                                // characters) matches.
                                val pattern = Pattern.compile("^[a-z][a-z0-9_.]{0,39}$")
                                if (!kotlin.text.Regex(pattern.pattern()).matches(eventName)) {
                                    android.util.Log.w("SolarEngineManager", "[SolarEngine] 事件名不符合规范: behavior_action")
                                } else {
                                    // Every param, including "action", becomes a property of the
                                    // sent event.
                                    val jsonObj = org.json.JSONObject(analyticsEvent.params)
                                    val custom = SECustomEventModel(eventName, null, jsonObj)
                                    SolarEngineManager.getInstance().track(custom)
                                }
                            } catch (e: Throwable) {
                                android.util.Log.e("SolarEngineManager", "[SolarEngine] 自定义事件上报失败: behavior_action", e)
                            }
                        }
                    }
                }
            }
        }
    }
}
