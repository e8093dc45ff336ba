/*
 * Runs a stored task in a way chosen by an integer kind.
 */
package app.ui2

import android.os.Handler
import android.os.Looper
import app.compose.core.NavigationHelper
import n7.k as MainThreadRunnable
import util.HashHelper

internal class TaskWrapper(private val kind: Int, private val task: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Kind 7 does nothing when the task is null.
            7 -> task?.invoke()
            14 -> {
                // Kind 14 requires a task and throws NullPointerException without one, then runs
                // an extra step only if a navigation controller is still held.
                task!!.invoke()
                NavigationHelper.navControllerRef?.get()?.let {
                    val runnable = MainThreadRunnable(it, 11)
                    // Run right away on the main thread, otherwise hand it over to the main looper
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        runnable.invoke()
                    } else {
                        HashHelper.postOnMain(runnable, Handler(Looper.getMainLooper()))
                    }
                }
            }
            else -> task!!()
        }
    }
}
