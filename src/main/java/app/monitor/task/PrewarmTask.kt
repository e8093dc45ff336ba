package app.monitor.task

import android.content.Context
import android.util.Log

/**
 * Work run on a thread of its own during start so that the first use is cheap: it loads the
 * app-switch preferences file.
 */
class PrewarmTask(
    private val context: Context,
    private val kind: Int,
) : Runnable {
    override fun run() {
        val start = System.currentTimeMillis()
        context.getSharedPreferences("sp_name_app_switch_event", Context.MODE_PRIVATE).all
        Log.d("StartupMonitor", "prewarm $kind: ${System.currentTimeMillis() - start} ms")
    }
}
