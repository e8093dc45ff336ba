// Stands in for foundation's GlowEdgeEffectCompat under the renamed name foundation.StretchEdgeEffect
// (plain): an EdgeEffect that tracks how far the opposite way it was pushed (distance) and is
// released once that passes maxDistance.
package foundation

import android.content.Context
import android.widget.EdgeEffect

class StretchEdgeEffect(context: Context, @JvmField val maxDistance: Float) : EdgeEffect(context) {
    @JvmField var distance: Float = 0f
}
