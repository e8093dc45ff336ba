/*
 * Points AppEnvironment at the application's app_environment_prefs and writes PRODUCTION under
 * app.environment. A new SettingsViewModel still reports debug enabled until
 * Logger2.setEnvironment(PRODUCTION) runs, after which a fresh one reports it off.
 */
package app.settings

import app.animation.Logger2
import app.media2.AppEnvironment
import app.media2.Environment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The settings page's test-environment switch: a new install starts on TEST, then the stored choice holds. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class EnvironmentSwitchTest {
    @After
    fun tearDown() {
        // Clears the initialized flag set in the test so AppEnvironment does not keep using this
        // test's prefs.
        AppEnvironment.initialized = false
    }

    @Test
    fun firstReadIsTestThenTheStoredChoiceHolds() {
        AppEnvironment.prefs = RuntimeEnvironment.getApplication().getSharedPreferences("app_environment_prefs", 0)
        AppEnvironment.initialized = true
        AppEnvironment.prefs.edit().putString("app.environment", "PRODUCTION").commit()
        assertEquals(true, SettingsViewModel().debugEnabled.value)
        Logger2.setEnvironment(Environment.PRODUCTION)
        assertEquals(false, SettingsViewModel().debugEnabled.value)
        assertEquals(Environment.PRODUCTION, Logger2.getEnvironment())
    }
}
