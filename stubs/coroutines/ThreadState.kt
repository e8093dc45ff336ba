// Stands in for kotlinx.coroutines' private ThreadState (Interruptible.kt, what runInterruptible runs the
// block under): interrupts the running thread when the job is cancelled; states 0 working, 1 finished,
// 2 interrupting, 3 interrupted.
package coroutines

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlinx.coroutines.DisposableHandle

class ThreadState : (Throwable?) -> Unit {
    @Volatile
    @JvmField
    var _state: Int = 0

    private val targetThread: Thread = Thread.currentThread()

    var cancelHandle: DisposableHandle? = null

    /** After the block: stops a pending interrupt and clears one that has been delivered. */
    fun clearInterrupt() {
        while (true) {
            val state = _state
            when (state) {
                0 -> if (stateUpdater.compareAndSet(this, state, 1)) {
                    cancelHandle?.dispose()
                    return
                }
                2 -> Unit
                3 -> {
                    Thread.interrupted()
                    return
                }
                else -> invalidState(state)
            }
        }
    }

    /** The job's cancellation: interrupts the thread while the block is working. */
    override fun invoke(cause: Throwable?) {
        while (true) {
            val state = _state
            when (state) {
                0 -> if (stateUpdater.compareAndSet(this, state, 2)) {
                    targetThread.interrupt()
                    _state = 3
                    return
                }
                1, 2, 3 -> return
                else -> invalidState(state)
            }
        }
    }

    companion object {
        @JvmField
        val stateUpdater: AtomicIntegerFieldUpdater<ThreadState> =
            AtomicIntegerFieldUpdater.newUpdater(ThreadState::class.java, "_state")

        @JvmStatic
        fun invalidState(state: Int): Nothing = throw IllegalStateException("Illegal state $state")
    }
}
