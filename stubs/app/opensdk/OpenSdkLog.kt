// Stands in for the QQ Open SDK's log and result-listener registry (SLog and UIListenerManager,
// merged and renamed app.opensdk.OpenSdkLog; openlog.OpenSdkLog is the same). Logs go to logcat;
// nothing registers listeners with the stand-in, so no listener is cached for a request code. An
// instance made with a level (QQAuth as R8 merged it into the log) holds the client's token.
package app.opensdk

import android.util.Log
import com.tencent.tauth.IUiListener

class OpenSdkLog private constructor() {
    /** The client's auth token (token.AuthToken) while this log stands as its QQAuth. */
    var token: Any? = null

    constructor(level: Int, printable: Boolean) : this()

    fun getListener(requestCode: Int): IUiListener? = null

    fun log(level: Int, tag: String, message: String, e: Throwable?) {
        Log.println(level, tag, message + if (e != null) "\n" + Log.getStackTraceString(e) else "")
    }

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
        fun verbose(tag: String, message: String) {
            Log.v(tag, message)
        }

        @JvmStatic
        fun warn(tag: String, message: String) {
            Log.w(tag, message)
        }

        @JvmStatic
        fun error(tag: String, message: String) {
            Log.e(tag, message)
        }

        @JvmStatic
        fun exception(tag: String, message: String, e: Throwable) {
            Log.e(tag, message, e)
        }

        @JvmStatic
        fun logException(tag: String, message: String, e: Throwable) = exception(tag, message, e)
    }
}
