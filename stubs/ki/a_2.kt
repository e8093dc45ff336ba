// Stands in for the QQ Open SDK's log (SLog, R8 name ki.a_2), as app.opensdk.OpenSdkLog: o = error(tag,
// msg), p = exception(tag, msg, e).
package ki

import app.opensdk.OpenSdkLog

object a_2 {
    @JvmStatic
    fun o(tag: String, message: String) = OpenSdkLog.error(tag, message)

    @JvmStatic
    fun p(tag: String, message: String, e: Throwable) = OpenSdkLog.exception(tag, message, e)
}
