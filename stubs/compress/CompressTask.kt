// Stands in for the QQ Open SDK's image compress task (renamed compress.CompressTask): hands the image's
// path to the handler (what = 0) as it is, uncompressed.
package compress

import android.app.Activity
import android.os.Handler

class CompressTask(private val path: String?, private val handler: Handler, private val activity: Activity) : Runnable {
    override fun run() {
        handler.sendMessage(handler.obtainMessage(if (path == null) 1 else 0, path?.let { arrayListOf(it) }))
    }
}
