// Stands in for an RDelivery SDK class (R8 name q2.m_2) that the kind-29 holder keeps: the task executor (app.svg.SvgResult) RemoteConfigInitializer hands to the Shiply client, one worker thread running the tasks in the order they came.
package q2

import app.svg.SvgResult
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

open class m_2() : SvgResult {
    @JvmField var kind: Int = 0

    /** As RemoteConfigInitializer makes it (kind 2). */
    constructor(kind: Int) : this() {
        this.kind = kind
    }

    private val worker: ExecutorService by lazy {
        Executors.newSingleThreadExecutor { Thread(it, "GarlaRia-task").apply { isDaemon = true } }
    }

    override fun execute(priority: Int, task: Runnable) {
        worker.execute(task)
    }
}
