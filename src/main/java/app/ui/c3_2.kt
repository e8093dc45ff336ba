package app.ui

/**
 * A merged zero-argument callback of app.ui (R8 group), chosen by [kind]: 6 hands the tap on to the
 * captured callback (the like/follow page's back arrow, FeedComposables.likeFollowBar).
 */
class c3_2(private val kind: Int, private val target: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            6 -> (target as () -> Unit)()
        }
    }
}
