package app.feed.ui

/**
 * Zero-argument callbacks of the home tab pages; [kind] picks the body. Kind 1 (HomeTabLambda's
 * empty state) runs the captured onCreateWork.
 */
class CallbackLambda(
    @JvmField val kind: Int,
    @JvmField val captured: Any?,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (captured as () -> Any?)()
    }
}
