// Stands in for the Shiply SDK's request queue (callback.RequestDispatcher): requests wait until the stored data is loaded (GarlaRiaTask 0 sets ready and dispatches), then go to the task executor in order.
package callback

import app.svg.SvgResult
import garlaria.core.GarlaRiaSetting
import java.util.concurrent.ConcurrentLinkedQueue

class RequestDispatcher(@JvmField val setting: GarlaRiaSetting, private val executor: SvgResult) {
    @Volatile @JvmField var ready = false
    private val pending = ConcurrentLinkedQueue<Runnable>()

    fun enqueue(request: Runnable) {
        pending.add(request)
        if (ready) dispatch()
    }

    fun dispatch() {
        if (!ready) return
        while (true) executor.execute(3, pending.poll() ?: return)
    }
}
