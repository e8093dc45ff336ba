// Stands in for kotlinx.coroutines.sync.MutexImpl (R8 name vk.c_2) over the real Mutex:
// f = tryLock(), g = unlock(owner), e = lock(null) in its compiled form.
package vk

import kotlinx.coroutines.sync.Mutex

class c_2(@JvmField val real: Mutex = Mutex()) : Mutex by real {
    fun f(): Boolean = real.tryLock()

    fun g(owner: Any?) = real.unlock(owner)

    fun e(continuation: kotlin.coroutines.Continuation<*>): Any? = pj.callSuspend(continuation) { real.lock(null) }
}
