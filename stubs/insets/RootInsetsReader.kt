// Stands in for androidx.core.view.ViewCompat.getRootWindowInsets (renamed insets.RootInsetsReader.get):
// impl is the real WindowInsetsCompat, whose getInsets(typeMask) the callers read.
package insets

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class RootInsetsReader private constructor(@JvmField val impl: WindowInsetsCompat) {
    companion object {
        @JvmStatic
        fun get(view: View): RootInsetsReader? = ViewCompat.getRootWindowInsets(view)?.let { RootInsetsReader(it) }
    }
}
