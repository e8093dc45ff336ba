// Stands in for the QQ Open SDK's share-to-QQ sender (com.tencent.connect.share.QQShare, renamed
// share.QqShareHelper): a share hands its parameters to the QQ app for a result (request 10103), which
// comes back through the activity's onActivityResult.
package share

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import token.AuthToken
import ui.ShareListener

class QqShareHelper {
    var token: AuthToken? = null
    var shareType: String = ""

    fun doShare(activity: Activity, params: Bundle, listener: ShareListener?) {
        val intent = Intent(Intent.ACTION_SEND).setPackage("com.tencent.mobileqq").putExtras(params)
            .putExtra("share_type", shareType)
        activity.startActivityForResult(intent, 10103)
    }

    /** The page offering the QQ app to a device whose QQ cannot share. */
    fun getDialogUrl(): String = "https://im.qq.com/"
}
