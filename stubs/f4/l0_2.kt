// Stands in for androidx.core.view.WindowInsetsCompat (R8 name f4.l0_2), wrapping the real one:
// a(view) = ViewCompat.getRootWindowInsets(view), a.g(typeMask) = getInsets(typeMask), whose d is
// the bottom inset.
package f4

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

class l0_2(@JvmField val real: WindowInsetsCompat) {
    @JvmField val a = Impl(real)

    class Impl(private val real: WindowInsetsCompat) {
        fun g(typeMask: Int): Insets = Insets(real.getInsets(typeMask))
    }

    class Insets(real: androidx.core.graphics.Insets) {
        @JvmField val d: Int = real.bottom
    }

    companion object {
        @JvmStatic
        fun a(view: View): l0_2? = ViewCompat.getRootWindowInsets(view)?.let { l0_2(it) }
    }
}
