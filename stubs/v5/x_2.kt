// Stands in for an R8 lambda group of androidx.core (R8 name v5.x_2): kind 3 = the font callback's
// onFontRetrieved(typeface), posted to the main thread.
package v5

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

class x_2(@JvmField val a: Any?, @JvmField val kind: Int, @JvmField val b: Any?) : Runnable {
    override fun run() {
        when (kind) {
            3 -> (a as ResourcesCompat.FontCallback).onFontRetrieved(b as Typeface)
            else -> throw IllegalStateException("kind $kind")
        }
    }
}
