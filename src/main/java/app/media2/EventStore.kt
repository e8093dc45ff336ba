package app.media2

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlin.properties.ReadOnlyProperty

/**
 * Records named events with their time in the "events" DataStore (SuspendWorker's default kind).
 */
class EventStore(@JvmField val context: Context) {
    companion object {
        @JvmField
        val dataStoreDelegate: ReadOnlyProperty<Context, DataStore<Preferences>> = preferencesDataStore(name = "events")
    }
}

/** One recorded event: its name, when it happened and an optional value. */
data class EventRecord(val name: String, val timeMillis: Long, val value: String?)
