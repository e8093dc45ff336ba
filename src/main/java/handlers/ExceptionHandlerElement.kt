package handlers

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * A coroutine exception handler; kind tells the launching site (2 = ArgumentCache's expiry task).
 * The failure is logged and the app goes on.
 */
class ExceptionHandlerElement(key: CoroutineContext.Key<*>, val kind: Int) :
    AbstractCoroutineContextElement(key), kotlinx.coroutines.CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.w("ExceptionHandler", "coroutine of kind $kind failed", exception)
    }
}
