// Stands in for OkHttp's okhttp3.internal.concurrent.TaskQueue (execute(queue, name, delay, block, mask) in
// compiled form); plain: runs the block at once.
package app.concurrent

class TaskQueue {
    companion object {
        @JvmStatic
        fun execute(queue: TaskQueue, name: String, delayNanos: Long, block: () -> Any?, mask: Int) {
            block()
        }
    }
}
