// Stands in for foundation's EdgeEffectWrapper under the renamed name foundation.EdgeState (plain):
// the four edges' effects, made when first asked for (left(), top(), right(), bottom()); leftActive
// and the others hold them, null until made. isIdle(edge) is the library's "stretched" (a made edge
// pulled some distance), isActive(edge) its "animating" (a made edge not finished).
package foundation

import android.content.Context
import android.widget.EdgeEffect
import androidx.core.widget.EdgeEffectCompat

class EdgeState(private val context: Context) {
    @JvmField var leftActive: EdgeEffect? = null
    @JvmField var topActive: EdgeEffect? = null
    @JvmField var rightActive: EdgeEffect? = null
    @JvmField var bottomActive: EdgeEffect? = null

    fun left(): EdgeEffect = leftActive ?: EdgeEffect(context).also { leftActive = it }

    fun top(): EdgeEffect = topActive ?: EdgeEffect(context).also { topActive = it }

    fun right(): EdgeEffect = rightActive ?: EdgeEffect(context).also { rightActive = it }

    fun bottom(): EdgeEffect = bottomActive ?: EdgeEffect(context).also { bottomActive = it }

    companion object {
        @JvmStatic
        fun isIdle(edge: Any?): Boolean = edge is EdgeEffect && EdgeEffectCompat.getDistance(edge) != 0f

        @JvmStatic
        fun isActive(edge: Any?): Boolean = edge is EdgeEffect && !edge.isFinished
    }
}
