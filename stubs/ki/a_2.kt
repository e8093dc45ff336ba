// Stands in for the QQ Open SDK's log (SLog, R8 name ki.a_2), as app.opensdk.OpenSdkLog: o = error(tag,
// msg), p = exception(tag, msg, e). The same R8 name is also built as an object: from a view, b = the view
// and real = androidx.core's SoftwareKeyboardControllerCompat of it (compose's InputMethodManagerImpl,
// RecyclerView's ChildHelper callback); from (kind, holder), a draw transform of a holder (plain).
package ki

import android.view.View
import androidx.core.view.SoftwareKeyboardControllerCompat
import app.opensdk.OpenSdkLog

class a_2(@JvmField val kind: Int, @JvmField val b: Any?) {
    constructor(view: View) : this(-1, view)

    val real: SoftwareKeyboardControllerCompat by lazy { SoftwareKeyboardControllerCompat(b as View) }

    companion object {
        @JvmStatic
        fun o(tag: String, message: String) = OpenSdkLog.error(tag, message)

        @JvmStatic
        fun p(tag: String, message: String, e: Throwable) = OpenSdkLog.exception(tag, message, e)
    }
}
