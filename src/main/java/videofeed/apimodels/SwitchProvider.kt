/*
 * Returns a value chosen by an integer kind: a list serializer for ConceptSimple, UserDetail or
 * FeedDetail, one of two fixed strings, a main-looper Handler, or Unit after possibly running a
 * MainThreadRunnable against the activity held by NavigationHelper.activityRef. Each call builds a
 * new object, and nothing is cached between calls. Kinds 2 and 3 return the same serializer type,
 * and kind 7 takes the same path as every unlisted kind.
 */
package videofeed.apimodels

import android.os.Handler
import android.os.Looper
import com.evbevio.sharedapi.ConceptSimple
import com.evbevio.sharedapi.FeedDetail
import com.evbevio.sharedapi.UserDetail
import kotlinx.serialization.builtins.ListSerializer
import n7.y_2 as ActivityRef
import n7.k as MainThreadRunnable
import app.compose.core.NavigationHelper
import util.HashHelper
import java.lang.ref.Reference

/**
 * Zero-argument function whose result is chosen by [kind]: list serializers,
 * platform constants, a main-thread handler, or a main-thread task run against
 * the currently held [ActivityRef].
 */
class SwitchProvider(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> ListSerializer(ConceptSimple.serializer())
            1 -> ListSerializer(UserDetail.serializer())
            2 -> ListSerializer(FeedDetail.serializer())
            3 -> ListSerializer(FeedDetail.serializer())
            4 -> "Android"
            5 -> "1"
            6 -> Handler(Looper.getMainLooper())
            7 -> {
                val reference: Reference<*>? = NavigationHelper.activityRef
                // A missing or cleared reference gives null; then no task runs and Unit is still
                // returned.
                val target = reference?.get() as ActivityRef?
                if (target != null) {
                    val task = MainThreadRunnable(target, 11)
                    // On the main thread the task runs at once, synchronously; from any other
                    // thread it is handed, together with a new main-looper Handler, to
                    // HashHelper.post.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        task.invoke()
                    } else {
                        HashHelper.post(task, Handler(Looper.getMainLooper()))
                    }
                }
                Unit
            }
            else -> {
                val reference: Reference<*>? = NavigationHelper.activityRef
                val target = reference?.get() as ActivityRef?
                if (target != null) {
                    val task = MainThreadRunnable(target, 11)
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        task.invoke()
                    } else {
                        HashHelper.post(task, Handler(Looper.getMainLooper()))
                    }
                }
                Unit
            }
        }
    }
}
