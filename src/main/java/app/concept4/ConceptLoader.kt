/*
 * Turns a scroll state into a suspending observer. invoke reads a value from the state through a
 * snapshot flow, skips repeated values and passes each new one to a ThresholdWatcher. The watcher
 * gets the threshold, the three flags, onLoadMore and both mutable states. All of these are fixed
 * at construction, so changed flags need a new instance.
 */
package app.concept4

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.concept2.ThresholdWatcher
import app.feed.ui.CountSupplier
import app.compose.ListStateQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Watches the scroll state through a snapshot flow and hands each distinct value to a [ThresholdWatcher].
 */
class ConceptLoader(
    private val scrollState: x.d2_2,
    private val threshold: Int,
    private val isEnabled: Boolean,
    private val isLoading: Boolean,
    private val hasMore: Boolean,
    private val onLoadMore: () -> Unit,
    private val firstState: MutableState<*>,
    private val secondState: MutableState<*>,
    private val variant: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * variant 0 casts scrollState to e0.w_2, and any other value casts it to d0.x_2. A state of
     * the wrong type throws ClassCastException. A snapshot flow does not complete, so invoke stays
     * suspended until its coroutine is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                val listState = scrollState as e0.w_2
                // collectLatest cancels a watcher call that is still running when a newer distinct
                // value arrives. The watcher's last argument is 1 here and 2 on the other path.
                snapshotFlow(CountSupplier(listState, 1)).distinctUntilChanged()
                    .collectLatest(
                        ThresholdWatcher(
                            threshold, isEnabled, isLoading, hasMore, onLoadMore,
                            firstState, secondState, null, 1
                        )
                    )
            }
            else -> {
                val gridState = scrollState as d0.x_2
                snapshotFlow(ListStateQuery(gridState, 7)).distinctUntilChanged()
                    .collectLatest(
                        ThresholdWatcher(
                            threshold, isEnabled, isLoading, hasMore, onLoadMore,
                            firstState, secondState, null, 2
                        )
                    )
            }
        }
    }
}
