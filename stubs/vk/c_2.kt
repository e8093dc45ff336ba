// Stands in for kotlinx.coroutines.sync.MutexImpl (R8 name vk.c_2) over the real Mutex:
// f = tryLock(), g = unlock(owner), e = lock(null) in its compiled form; owner (the field MutexImpl keeps its
// holder in) and ownerUpdater (its field updater).
package vk

import kotlinx.coroutines.sync.Mutex

class c_2(@JvmField val real: Mutex = Mutex()) : Mutex by real {
    @Volatile @JvmField var owner: Any? = null

    companion object {
        @JvmField
        val ownerUpdater: java.util.concurrent.atomic.AtomicReferenceFieldUpdater<c_2, Any?> =
            java.util.concurrent.atomic.AtomicReferenceFieldUpdater.newUpdater(c_2::class.java, Any::class.java, "owner")
    }

    fun f(): Boolean = real.tryLock()

    fun g(owner: Any?) = real.unlock(owner)

    fun e(continuation: kotlin.coroutines.Continuation<*>): Any? = pj.callSuspend(continuation) { real.lock(null) }
}
