// Stands in for androidx.core.widget.EdgeEffectCompat's API 31 helpers (obfuscated d_2): b = getDistance,
// c = onPullDistance.
package androidx.core.widget

import android.widget.EdgeEffect

object d_2 {
    @JvmStatic
    fun b(edgeEffect: EdgeEffect): Float = EdgeEffectCompat.getDistance(edgeEffect)

    @JvmStatic
    fun c(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float): Float =
        EdgeEffectCompat.onPullDistance(edgeEffect, deltaDistance, displacement)
}
