/*
 * Starts the app through HostApplication under Robolectric and checks that startup left Bugly's
 * builder with the expected app id and key, version name, build number, version type and info log
 * level.
 */
package app.crash

import backend.BackendServer
import com.evbevio.zaoci.HostApplication
import com.tencent.bugly.library.Bugly
import com.tencent.bugly.library.BuglyLogLevel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Crash reporting from the program's start: the main process sets Bugly up with the app's keys, version and build. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, instrumentedPackages = ["app.crash.crashreportingtest"])
class CrashReportingTest {
    @After
    fun tearDown() = BackendServer.stop()

    @Test
    fun startSetsUpBuglyForThisRelease() {
        // The !! fails the test at once if startup never set up a builder.
        val builder = Bugly.builder!!
        assertEquals(listOf("YOUR_BUGLY_APP_ID", "YOUR_BUGLY_APP_KEY"), listOf(builder.appId, builder.appKey))
        assertEquals(listOf("1.1.4", "1104", "Release"), listOf(builder.appVersion, builder.buildNumber, builder.appVersionType))
        assertEquals(BuglyLogLevel.LEVEL_INFO, builder.logLevel)
    }
}
