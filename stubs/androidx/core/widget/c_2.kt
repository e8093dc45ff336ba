// Stands in for androidx.core.widget.EdgeEffectCompat's older helper (obfuscated c_2): a = EdgeEffect.onPull.
package androidx.core.widget

import android.widget.EdgeEffect

object c_2 {
    @JvmStatic
    fun a(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float) = edgeEffect.onPull(deltaDistance, displacement)
}
