package app.ocean

import android.app.Application
import android.util.Log
import com.bytedance.ads.convert.BDConvert

/**
 * Sends the OceanEngine launch event; run on a thread of its own once per process.
 */
class LaunchEventTask(
    private val application: Application,
    private val kind: Int,
) : Runnable {
    override fun run() {
        try {
            BDConvert.sendLaunchEvent(application)
            Log.d("OceanEngine", "sendLaunchEvent done")
        } catch (e: Throwable) {
            Log.e("OceanEngine", "sendLaunchEvent failed", e)
        }
    }
}
