// Stands in for androidx.lifecycle.ProcessLifecycleOwner (R8 name c0_2; its counters are private
// there, so plain): a/b = started/resumed activities, c/d = pause/stop sent, f its registry
// (e = handleLifecycleEvent).
package androidx.lifecycle

class c0_2(@JvmField val f: Registry) {
    @JvmField var a = 0
    @JvmField var b = 0
    @JvmField var c = true
    @JvmField var d = true

    class Registry(@JvmField val real: LifecycleRegistry) {
        fun e(event: Lifecycle.Event) = real.handleLifecycleEvent(event)
    }
}
