// Stands in for a library's queued work item that the merged runnable runs (renamed
// app.dispatch.PendingWork); plain: worker.perform() does the work.
package app.dispatch

class PendingWork(@JvmField val worker: Worker) {
    fun interface Worker {
        fun perform()
    }
}
