package units

import androidx.compose.runtime.t_2
import androidx.compose.ui.unit.Density

/** The app's sp that ignores the user's font scale (as app.concept.ui.dpToEm), in compiled form. */
object Dimens {
    /** [value] / fontScale in sp, as the TextUnit's raw Long (unit type Sp in the high 32 bits). */
    @JvmStatic
    fun scaledSp(value: Float, composer: t_2): Long {
        val density = composer.j(r2.c1_2.h) as Density
        return 0x1_0000_0000L or ((value / density.fontScale).toRawBits().toLong() and 0xFFFF_FFFFL)
    }
}
