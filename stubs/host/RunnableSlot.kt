// Stands in for a library holder of one pending runnable (renamed host.RunnableSlot); plain: runnable.
package host

class RunnableSlot {
    @JvmField
    var runnable: Runnable? = null
}
