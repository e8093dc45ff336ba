/*
 * Persists the last push token, and the wall-clock time it was saved, in a private
 * SharedPreferences file. The file is always opened through the application context.
 */
package com.evbevio.zaoci.push

import android.content.Context
import android.content.SharedPreferences

object PushTokenStorage {
    private const val PREFS_NAME = "mpaas_push_storage"
    private const val KEY_LAST_TOKEN = "last_token"
    private const val KEY_LAST_TS = "last_token_ts"

    private fun prefs(context: Context): SharedPreferences {
        return context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    /**
     * apply writes asynchronously, so the call returns before the data reaches disk.
     */
    fun save(context: Context, token: String) {
        prefs(context).edit()
            .putString(KEY_LAST_TOKEN, token)
            .putLong(KEY_LAST_TS, System.currentTimeMillis())
            .apply()
    }

    fun read(context: Context): String? {
        return prefs(context).getString(KEY_LAST_TOKEN, null)
    }

    /**
     * Returns 0 when no token has ever been saved.
     */
    fun lastUpdatedAt(context: Context): Long {
        return prefs(context).getLong(KEY_LAST_TS, 0L)
    }
}
