package app.media2

import android.content.SharedPreferences

/**
 * The backend environment the app talks to, kept in the "app_environment_prefs" preferences that
 * Video3Application opens first thing in onCreate. Without a stored choice it is "release" at
 * [DEFAULT_BASE_URL].
 */
object AppEnvironment {
    const val DEFAULT_BASE_URL = "https://api.app.example"

    lateinit var prefs: SharedPreferences

    @Volatile
    var initialized: Boolean = false

    class Environment(val name: String, val baseUrl: String)

    fun current(): Environment {
        val stored = if (initialized) prefs else null
        return Environment(
            stored?.getString("env_name", null) ?: "release",
            stored?.getString("base_url", null) ?: DEFAULT_BASE_URL,
        )
    }

    /**
     * Stores the environment; services built afterwards use it.
     */
    fun switchTo(name: String, baseUrl: String) {
        prefs.edit().putString("env_name", name).putString("base_url", baseUrl).commit()
    }
}
