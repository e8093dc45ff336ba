package app.nav

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Click actions that need a Context: 0 opens this app's page in the app store (the force-update
 * screen's button), 1 writes a mail to the support address (the feedback screen's email row).
 */
class ContextAction(
    val context: Context,
    val kind: Int,
) : zj.a_2<Unit>, () -> Unit {

    override fun invoke() {
        val intent = when (kind) {
            0 -> Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
            else -> Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$SUPPORT_EMAIL"))
        }.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (missing: ActivityNotFoundException) {
            // No store or mail app: the tap does nothing.
        }
    }

    companion object {
        /** The address the feedback screen shows. */
        const val SUPPORT_EMAIL = "support@contact.example"
    }
}
