// Stands in for foundation's LazyListState internals under the renamed package lazylist (the scroll state's onScroll that
// SwitchLambda's drag handler inlines, and the layout result it shifts); plain.
package lazylist

abstract class ListLayoutResult {
    /** The result shifted by [delta] pixels without measuring again, or null when that is not possible. */
    abstract fun scrolledBy(delta: Int, updateAnimations: Boolean): ListLayoutResult?
}

interface Remeasurement {
    fun forceRemeasure()
}

abstract class ListScrollState {
    @JvmField var pendingScroll = 0f
    @JvmField var hasScrolled = false
    @JvmField var isLookingAhead = false
    @JvmField var lookaheadResult: ListLayoutResult? = null
    @JvmField var remeasurement: Remeasurement? = null
    @JvmField var measurementState: Any? = null
    abstract val layoutResultState: Any
    abstract fun canScrollForward(): Boolean
    abstract fun canScrollBackward(): Boolean
    abstract fun applyResult(result: ListLayoutResult, isLookingAhead: Boolean, visibleItemsStayedTheSame: Boolean)
    abstract fun notifyPrefetch(delta: Float, result: ListLayoutResult)
    abstract fun layoutResult(): ListLayoutResult
}

/** The list's item provider: itemAt(index, intervals) gives an item's key. */
interface ItemProvider {
    val intervals: Any?
    fun itemAt(index: Int, intervals: Any?): Any?
}
