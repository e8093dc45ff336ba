// Stands in for a library's pending-work counter (TaskDispatcher 2 runs its idle callback when it reads 0); plain.
package app.work

class PendingWork(@JvmField val counter: java.util.concurrent.atomic.AtomicInteger)
