// Stands in for androidx.core's ViewCompat API 30 shims (R8 name f4.h_2): h(view) marks the view
// important for content capture (ViewCompat.setImportantForContentCapture, YES).
package f4

import android.view.View
import androidx.core.view.ViewCompat

object h_2 {
    @JvmStatic
    fun h(view: View) = ViewCompat.setImportantForContentCapture(view, View.IMPORTANT_FOR_CONTENT_CAPTURE_YES)
}
