/*
 * Runs one of three suspend jobs picked by kind, which the chosen secondary constructor fixes. The
 * jobs are a single delayed idle mark on a tracker, an endless status poll on a draft manager, or
 * handing the scope and interval to a node's L. The private primary constructor keeps kind, scope
 * and payload matched, so the casts in invoke hold.
 */
package app.home.ui

import android.util.Log
import app.draft.DraftManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.ui.gesture.q0_2
import x1.b_2

/**
 * 按 kind 执行的挂起任务：0 延迟后通知 PageTracker，1 周期轮询 DraftManager，2 调用 q0_2.L 回调
 */
class DraftPollLoop private constructor(
    val kind: Int,
    val intervalMillis: Long,
    val scope: Any?,   // kind==0 时为 PageTracker，其余为 null
    val payload: Any?  // kind==0 为 String，kind==1 为 DraftManager，kind==2 为 q0_2
) : suspend (CoroutineScope) -> Unit {

    constructor(intervalMillis: Long, tracker: PageTracker, key: String) : this(0, intervalMillis, tracker, key)

    constructor(intervalMillis: Long, draftManager: DraftManager) : this(1, intervalMillis, null, draftManager)

    constructor(node: q0_2, intervalMillis: Long) : this(2, intervalMillis, null, node)

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        when (kind) {
            0 -> {
                // Waits once, then marks the key idle; if the scope is cancelled during the delay,
                // the mark never happens.
                delay(intervalMillis)
                (scope as PageTracker).markIdle(payload as String)
            }
            1 -> {
                val mgr = payload as DraftManager
                Log.d("DraftManager", "\u542f\u52a8\u8f6e\u8be2\uff0c\u95f4\u9694 ${intervalMillis}ms")
                // Polls right away, then once after each delay until the scope is cancelled; 500
                // ms gives polls near 0, 500 and 1000 ms, plus the time each poll takes.
                mgr.pollDraftStatus()
                while (coroutineScope.isActive) {
                    delay(intervalMillis)
                    mgr.pollDraftStatus()
                }
            }
            else -> {
                val first = payload as q0_2
                // The interval is wrapped in b_2 before it is passed along with the current scope.
                first.L.invoke(coroutineScope, b_2(intervalMillis))
            }
        }
    }
}
