// Stands in for the QQ Open SDK's loaded-image callback (renamed imageload.SaveCallback): code 0 with the
// saved path goes on to the share as its local image, other codes share without it.
package imageload

import android.app.Activity
import android.os.Bundle
import share.QqShareHelper
import ui.ShareListener

class SaveCallback {
    var helper: QqShareHelper? = null
    var params: Bundle? = null
    var title: String? = null
    var summary: String? = null
    var listener: ShareListener? = null
    var activity: Activity? = null

    fun onSaved(code: Int, path: String?) {
        val params = params ?: return
        if (code == 0 && path != null) params.putString("imageLocalUrl", path)
        helper?.doShare(activity ?: return, params, listener)
    }
}
