package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay

/**
 * Effect bodies run by LaunchedEffect (invoked with the effect's CoroutineScope and a
 * continuation), selected by [kind]: 6 is the splash overlay's, which calls [target] (its
 * onFinished) once the splash has been shown for [SPLASH_MILLIS]; 20 is the feed page's paging; 23 is
 * a card author's follow state, read from the server.
 */
class SwitchingContinuation(
    private val target: Any?,
    @Suppress("unused") private val completion: Continuation<*>?,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Unit = {
            when (kind) {
                6 -> {
                    delay(SPLASH_MILLIS)
                    @Suppress("UNCHECKED_CAST")
                    (target as () -> Any?).invoke()
                }
                20 -> {
                    // The feed page's paging: once the selected video is among the last three of
                    // the list, the feed is asked for its next page.
                    val feed = target as app.pelvalia.BaseFeedViewModel
                    kotlinx.coroutines.flow.combine(feed.index, feed.items) { i, list -> list.isNotEmpty() && i >= list.size - 3 }
                        .collect { nearEnd -> if (nearEnd) feed.loadMore() }
                }
                23 -> {
                    // The author's follow entry takes the server's follow state (ProfileService.isFollowing)
                    // while it holds no count of its own (no follow tapped meanwhile).
                    val author = target as app.coroutine.AuthorViewModel
                    author.getProfile().isFollowing(author.authorId)?.let {
                        (author.followFlow.value as app.toggle.ToggleRepository).getOrCreate(author.authorId, app.toggle.ToggleCount(it, null))
                    }
                }
                else -> error("SwitchingContinuation kind $kind is not held here yet")
            }
        }
        @Suppress("UNCHECKED_CAST")
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    companion object {
        /** How long the splash stays; the tree does not hold the original duration. */
        const val SPLASH_MILLIS = 1500L
    }
}
