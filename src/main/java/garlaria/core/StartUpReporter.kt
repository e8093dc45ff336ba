package garlaria.core

import android.content.Context
import app.animation.Logger2 as SdkHelper
import app.input.TagFormatter
import garlaria.base.ReportTask

class StartUpReporter(
    context: Context,
    private val setting: GarlaRiaSetting,
    private val success: Boolean,
    private val costMs: Long
) : ReportTask(context) {

    override fun run() {
        // Without a context, nothing is reported.
        if (context == null) return

        val prefix = setting.prefix
        val sampling = 1000
        // On a sampling miss, nothing is built or logged beyond the miss message.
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
            // "0" means success and "1" means failure.
            put("result", if (success) "0" else "1")
        }
        setting.logger?.logDebug(
            TagFormatter.join("GarlaRia_Reporter", prefix),
            "reportStartUp params = $params",
            true
        )
    }
}
