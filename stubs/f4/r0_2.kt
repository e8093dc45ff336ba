// Stands in for androidx.core.view.WindowInsetsCompat's statics (R8 name f4.r0_2), read once before
// ViewCompat.getRootWindowInsets: a = WindowInsetsCompat.CONSUMED.
package f4

import androidx.core.view.WindowInsetsCompat

object r0_2 {
    @JvmField val a: WindowInsetsCompat = WindowInsetsCompat.CONSUMED
}
