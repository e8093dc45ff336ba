// Stands in for the QQ Open SDK's "get QQ" dialog (renamed ui.DownloadDialog): shows the download page's address.
package ui

import android.app.Activity
import android.app.Dialog
import android.widget.TextView
import token.AuthToken

class DownloadDialog(activity: Activity, url: String, token: AuthToken?) : Dialog(activity) {
    init {
        setContentView(TextView(activity).apply { text = url })
    }
}
