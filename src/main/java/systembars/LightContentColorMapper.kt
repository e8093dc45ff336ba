/*
 * Color transform that composites the shared translucent black scrim over the given color.
 */
package systembars

import graphics.AppColors
import graphics.compositeOver

object LightContentColorMapper : (AppColors) -> AppColors {
    override fun invoke(color: AppColors): AppColors {
        val scrim = SystemBarsUtil.scrimColor
        return scrim.compositeOver(color)
    }
}
