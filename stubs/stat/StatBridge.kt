// Stands in for the QQ Open SDK's bridge to the MTA statistics library (renamed stat.StatBridge, found by
// reflection, absent here) and its image-compress callback (stat.CompressCallback).
package stat

import android.app.Activity
import android.content.Context
import android.os.Bundle
import java.lang.reflect.Method
import share.QqShareHelper
import ui.ShareListener

object StatBridge {
    lateinit var configClass: Class<*>
    lateinit var serviceClass: Class<*>
    var trackEventMethod: Method? = null
    var enableMethod: Method? = null
    var started = false

    fun applyEnabled(context: Context, token: Any?) {
        enableMethod?.invoke(configClass, true)
    }
}

/** The compressed image's result: code 0 with its path goes on to the share, other codes share without it. */
class CompressCallback(
    private val share: QqShareHelper,
    private val params: Bundle,
    private val title: String?,
    private val summary: String?,
    private val listener: ShareListener?,
    private val activity: Activity,
) {
    fun onResult(code: Int, paths: ArrayList<String>?) {
        if (code == 0 && !paths.isNullOrEmpty()) params.putString("imageLocalUrl", paths[0])
        share.doShare(activity, params, listener)
    }
}
