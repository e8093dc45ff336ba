// Stands in for androidx.navigationevent.NavigationEvent (R8 name r7.b_2; no registry here serves
// navigationevent), plain: a back gesture's swipe edge, progress, touch position and frame time.
package r7

class b_2(
    @JvmField val swipeEdge: Int,
    @JvmField val progress: Float,
    @JvmField val touchX: Float,
    @JvmField val touchY: Float,
    @JvmField val frameTimeMillis: Long,
)
