package app.legacy

import android.database.sqlite.SQLiteDatabase
import android.util.Log
import android.content.Context
import org.koin.core.context.GlobalContext

/**
 * Values the earlier React Native version of the app kept in its AsyncStorage database
 * ("RKStorage", table catalystLocalStorage). Null when that database or key is absent.
 */
object LegacyPrefs {
    fun get(key: String): String? {
        val file = GlobalContext.get().get<Context>().getDatabasePath("RKStorage")
        if (!file.exists()) return null
        return try {
            SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
                db.rawQuery("SELECT value FROM catalystLocalStorage WHERE key = ?", arrayOf(key)).use { cursor ->
                    if (cursor.moveToFirst()) cursor.getString(0) else null
                }
            }
        } catch (e: Exception) {
            Log.w("LegacyLogin", "旧版存储读取失败", e)
            null
        }
    }
}
