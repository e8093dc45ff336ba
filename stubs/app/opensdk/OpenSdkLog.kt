// Stands in for the QQ Open SDK's log and result-listener registry (SLog and UIListenerManager,
// merged and renamed app.opensdk.OpenSdkLog). Logs go to logcat; nothing registers listeners with
// the stand-in, so no listener is cached for a request code.
package app.opensdk

import android.util.Log
import com.tencent.tauth.IUiListener

class OpenSdkLog private constructor() {
    fun getListener(requestCode: Int): IUiListener? = null

    companion object {
        private val instance = OpenSdkLog()

        @JvmStatic
        fun getInstance(): OpenSdkLog = instance

        @JvmStatic
        fun info(tag: String, message: String) {
            Log.i(tag, message)
        }

        @JvmStatic
        fun debug(tag: String, message: String) {
            Log.d(tag, message)
        }

        @JvmStatic
        fun error(tag: String, message: String) {
            Log.e(tag, message)
        }

        @JvmStatic
        fun exception(tag: String, message: String, e: Throwable) {
            Log.e(tag, message, e)
        }
    }
}
