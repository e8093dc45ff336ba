/*
 * When kind is 0, builds a Compose snapshotFlow from a SnapshotValueReader over source with
 * selector 0, then chains j() and h() with a ThresholdWatcher built from the constructor arguments
 * in mode 0. Any other kind uses selector 2 and mode 3.
 */
package app.concept2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import lk.CoroutineScope
import ok.h
import ok.j

class LoreDetailLoadLambda(
    private val source: f0.w_2, private val index: Int, private val pinned: Boolean,
    private val visible: Boolean, private val selected: Boolean, private val onRetry: () -> Unit,
    private val state1: MutableState<Any?>, private val state2: MutableState<Any?>, private val  kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind==0) snapshotFlow(SnapshotValueReader(source, 0)).j().h(
            ThresholdWatcher(index, pinned, visible, selected, onRetry, state1, state2, null, 0)
        ) else snapshotFlow(SnapshotValueReader(source, 2)).j().h(
            ThresholdWatcher(index, pinned, visible, selected, onRetry, state1, state2, null, 3)
        )
    }
}
