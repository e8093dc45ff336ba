// Stands in for foundation's LazyStaggeredGridState internals under the renamed package staggered (the scroll state's onScroll that
// SwitchLambda's drag handler inlines, and the layout result it shifts); plain.
package staggered

abstract class StaggeredLayoutResult {
    /** The result shifted by [delta] pixels without measuring again, or null when that is not possible. */
    abstract fun scrolledBy(delta: Int, updateAnimations: Boolean): StaggeredLayoutResult?
}

interface Remeasurement {
    fun forceRemeasure()
}

abstract class StaggeredScrollState {
    @JvmField var pendingScroll = 0f
    @JvmField var hasScrolled = false
    @JvmField var isLookingAhead = false
    @JvmField var lookaheadResult: StaggeredLayoutResult? = null
    @JvmField var remeasurement: Remeasurement? = null
    @JvmField var measurementState: Any? = null
    abstract val layoutResultState: Any
    abstract fun canScrollForward(): Boolean
    abstract fun canScrollBackward(): Boolean
    abstract fun applyResult(result: StaggeredLayoutResult, isLookingAhead: Boolean, visibleItemsStayedTheSame: Boolean)
    abstract fun notifyPrefetch(delta: Float, result: StaggeredLayoutResult)
    abstract fun layoutResult(): StaggeredLayoutResult
}

/** The staggered grid's lane slots. */
class StaggeredSlots
