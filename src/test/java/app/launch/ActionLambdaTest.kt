/*
 * Builds a RemoteAction around a broadcast PendingIntent that is cancelled first. It lowers
 * Build.VERSION.SDK_INT to 33 inside the SDK 35 sandbox and expects invoking ActionLambda to
 * return Unit normally.
 */
package app.launch

import android.app.PendingIntent
import android.app.RemoteAction
import android.content.Intent
import android.graphics.drawable.Icon
import android.os.Build
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/** A text-classification action (ActionLambda 12) whose pending intent was cancelled is logged, not thrown, below API 34 too. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class ActionLambdaTest {
    @Test
    fun cancelledActionBelowApi34DoesNotThrow() {
        val context = RuntimeEnvironment.getApplication()
        val intent = PendingIntent.getBroadcast(context, 0, Intent("open"), PendingIntent.FLAG_IMMUTABLE)
        intent.cancel()
        // The icon data is a single byte; only the cancelled pending intent matters for the call.
        val action = RemoteAction(Icon.createWithData(ByteArray(1), 0, 1), "Open", "Open", intent)
        // SDK_INT is patched by reflection because the sandbox runs SDK 35. The finally block puts
        // 35 back even when the assertion fails, so later code in this sandbox sees the real
        // level.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 33)
        try {
            assertEquals(Unit, ActionLambda(12, action).invoke())
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
        }
    }
}
