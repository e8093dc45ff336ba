package app.login

import android.app.Activity
import cn.jpush.android.api.JPushInterface

/** The app's JPush calls: requestPermission asks for the notification permission through JPush. */
object JPushManager {
    fun requestPermission(activity: Activity) {
        JPushInterface.requestPermission(activity)
    }
}
