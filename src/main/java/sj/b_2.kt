package sj

import androidx.compose.runtime.t_2
import units.Dimens

/** The app's sp helpers as R8 named them: g = a whole number of sp that ignores the font scale. */
object b_2 {
    @JvmStatic
    fun g(value: Int, composer: t_2): Long = Dimens.scaledSp(value.toFloat(), composer)

    /** The same for a fractional number. */
    @JvmStatic
    fun g(value: Float, composer: t_2): Long = Dimens.scaledSp(value, composer)
}
