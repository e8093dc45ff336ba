// Stands in for the QQ Open SDK's preferences helper (renamed prefs.PrefsUtil): putString = edit, put, apply.
package prefs

import android.content.SharedPreferences

object PrefsUtil {
    @JvmStatic
    fun putString(prefs: SharedPreferences, key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }
}
