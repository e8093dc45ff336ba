package app.launcher

import android.content.Context
import android.content.Intent

/**
 * Brings the app's launcher activity (the host of the login routes) to the front, from any context.
 */
class PageLauncher(private val context: Context) {
    fun launchLogin() {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        context.startActivity(intent)
    }
}
