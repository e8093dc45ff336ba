package app.media2

import android.content.SharedPreferences

/**
 * The backend environment the settings page switches between, stored as "app.environment" in
 * [AppEnvironment]'s preferences (SdkHelper's getEnvironment/setEnvironment). forceProduction pins
 * PRODUCTION and hides the switch.
 */
enum class Environment {
    TEST,
    PRODUCTION;

    companion object {
        /** Builds that may only talk to production set this; this build leaves the switch free. */
        @JvmField
        val forceProduction: Boolean = false

        /** AppEnvironment's preferences once Video3Application has opened them, else null. */
        val preferences: SharedPreferences?
            get() = if (AppEnvironment.initialized) AppEnvironment.prefs else null
    }
}
