// Stands in for the Shiply SDK's report and event uploads (renamed app.report.SdkReportSender;
// FeedUtils.sendEventRequest hands on to sendEvent): Shiply's server can't be had, so each payload is
// logged, and the request's callback hears of no reply.
package app.report

import android.util.Log
import app.feed.FeedScreenState

object SdkReportSender {
    @JvmStatic
    fun sendSdkReport(request: FeedScreenState, @Suppress("UNUSED_PARAMETER") host: Any?, @Suppress("UNUSED_PARAMETER") cfg: Any?) {
        sendEvent(request.payload)
    }

    @JvmStatic
    fun sendEvent(payload: Any?) {
        Log.d("GarlaRia_Reporter", "not sent (no Shiply server): $payload")
    }
}
