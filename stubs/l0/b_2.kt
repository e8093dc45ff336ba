// Stands in for foundation's process-text menu items (R8 name l0.b_2; foundation 1.8+, none in the
// 1.7.6 in use, so plain): a adds one item per app that handles ACTION_PROCESS_TEXT, handing it
// the selected text.
package l0

import android.content.Context
import android.content.Intent
import b3.q0_2
import m0.a_2
import n0.h_2

object b_2 {
    @JvmStatic
    fun a(builder: a_2, context: Context, editable: Boolean, text: String, selection: Long) {
        val intent = Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain")
        val start = q0_2.f(selection)
        val end = q0_2.e(selection)
        val selected = text.substring(minOf(start, end), maxOf(start, end))
        for (info in context.packageManager.queryIntentActivities(intent, 0)) {
            builder.a.a(h_2(info, info.loadLabel(context.packageManager).toString()) { ctx ->
                ctx.startActivity(
                    Intent(intent).setClassName(info.activityInfo.packageName, info.activityInfo.name)
                        .putExtra(Intent.EXTRA_PROCESS_TEXT, selected)
                        .putExtra(Intent.EXTRA_PROCESS_TEXT_READONLY, !editable)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            })
        }
    }
}
