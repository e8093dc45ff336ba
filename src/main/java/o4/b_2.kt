package o4

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import app.media2.EventRecord
import kotlin.coroutines.Continuation

/**
 * The DataStore transforms (R8 name o4.b_2), a suspend (Preferences) -> Preferences each: kind 1
 * stores the EventRecord's time under its name.
 */
class b_2(@JvmField val record: Any?, completion: Continuation<*>?, @JvmField val kind: Int) : suspend (Preferences) -> Preferences {
    override suspend fun invoke(preferences: Preferences): Preferences {
        val record = record as EventRecord
        return preferences.toMutablePreferences().apply { this[longPreferencesKey(record.name)] = record.timeMillis }
    }
}
