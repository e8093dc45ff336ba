// Stands in for an R8 lambda group of media3 (R8 name g3.a0_2): the Executor that posts to a handler;
// kind 1 a media3 HandlerWrapper, kind 2 an android Handler.
package g3

import android.os.Handler
import androidx.media3.common.util.HandlerWrapper
import java.util.concurrent.Executor

class a0_2(@JvmField val kind: Int, @JvmField val handler: Any) : Executor {
    override fun execute(command: Runnable) {
        when (kind) {
            1 -> (handler as HandlerWrapper).post(command)
            else -> (handler as Handler).post(command)
        }
    }
}
