// Stands in for the JPush SDK's entry under its renamed name (pushsdk.JPushSdk), handing on to the JPush stand-in (cn.jpush.android.api.JPushInterface).
package pushsdk

import android.app.Activity
import android.content.Context
import cn.jpush.android.api.JPushInterface

object JPushSdk {
    @JvmStatic fun setDebugMode(debug: Boolean) = JPushInterface.setDebugMode(debug)

    @JvmStatic fun init(context: Context) = JPushInterface.init(context)

    @JvmStatic fun getRegistrationId(context: Context): String? = JPushInterface.getRegistrationID(context)

    @JvmStatic fun requestNotificationPermission(activity: Activity) = JPushInterface.requestPermission(activity)
}
