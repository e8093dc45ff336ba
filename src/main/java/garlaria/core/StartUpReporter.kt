/*
 * Sends one start-up record saying whether GarlaRiaManager's storage setup succeeded and how long
 * it took. run checks the sampling gate, builds the parameters and stores the JSON record in
 * setting.dataStore under a time-based key. It then posts the record through
 * FeedUtils.sendEventRequest with a RecordCallback that gets the same key.
 */
package garlaria.core

import android.content.Context
import app.animation.Logger2 as SdkHelper
import app.feed3.FeedUtils
import app.input.TagFormatter
import app.record.RecordCallback
import app.style.StyleSheet
import garlaria.base.ReportTask
import org.json.JSONArray
import org.json.JSONObject

class StartUpReporter(
    context: Context,
    private val setting: GarlaRiaSetting,
    private val success: Boolean,
    private val costMs: Long
) : ReportTask(context) {

    override fun run() {
        // Without a context, nothing is sampled, stored or sent.
        if (context == null) return

        val prefix = setting.prefix
        val sampling = 1000
        if (!SdkHelper.isHitSampling(sampling, setting.logger)) {
            setting.logger?.logDebug(
                TagFormatter.join("GarlaRia_Reporter", prefix),
                "reportStartUp return for miss sampling",
                true
            )
            return
        }

        val params = LinkedHashMap<String, String?>().apply {
            SdkHelper.fillSettingReportArgs(this, setting)
            put("sampling", sampling.toString())
            put("bundle_id", "")
            put("cost", costMs.toString())
            // "0" means storage setup succeeded and "1" means it threw.
            put("result", if (success) "0" else "1")
        }
        setting.logger?.logDebug(
            TagFormatter.join("GarlaRia_Reporter", prefix),
            "reportStartUp params = $params",
            true
        )
        val text = JSONObject()
        for ((key, value) in params) {
            text.put(key, value)
        }
        val records = JSONArray()
        records.put(text)
        // The key comes from the current millisecond, so two reports in the same millisecond share
        // a key and the later write replaces the earlier one.
        val uniqueId = "rp_record_key_" + System.currentTimeMillis()
        // If dataStore is null, nothing is stored, but the request below is still sent.
        setting.dataStore?.putString(uniqueId, text.toString())
        val feedState = StyleSheet()
        feedState.payload = records
        feedState.callback = RecordCallback(setting, 16, uniqueId)
        FeedUtils.sendEventRequest(feedState, SdkHelper.hostConfig, setting)
    }
}
