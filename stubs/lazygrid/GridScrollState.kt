// Stands in for foundation's LazyGridState internals under the renamed package lazygrid (the scroll state's onScroll that
// SwitchLambda's drag handler inlines, and the layout result it shifts); plain.
package lazygrid

abstract class GridLayoutResult {
    /** The result shifted by [delta] pixels without measuring again, or null when that is not possible. */
    abstract fun scrolledBy(delta: Int, updateAnimations: Boolean): GridLayoutResult?
}

interface Remeasurement {
    fun forceRemeasure()
}

abstract class GridScrollState {
    @JvmField var pendingScroll = 0f
    @JvmField var hasScrolled = false
    @JvmField var isLookingAhead = false
    @JvmField var lookaheadResult: GridLayoutResult? = null
    @JvmField var remeasurement: Remeasurement? = null
    @JvmField var measurementState: Any? = null
    abstract val layoutResultState: Any
    abstract fun canScrollForward(): Boolean
    abstract fun canScrollBackward(): Boolean
    abstract fun applyResult(result: GridLayoutResult, isLookingAhead: Boolean, visibleItemsStayedTheSame: Boolean)
    abstract fun notifyPrefetch(delta: Float, result: GridLayoutResult)
    abstract fun layoutResult(): GridLayoutResult
}

/** The grid's span provider: slotAt(index) gives an item's span. */
interface GridSlotProvider {
    fun slotAt(index: Int): Any?
}
