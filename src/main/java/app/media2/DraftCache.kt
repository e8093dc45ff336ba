package app.media2

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlin.properties.ReadOnlyProperty

/**
 * The app's key-value settings, kept in the "settings" preferences DataStore of [context].
 */
class DraftCache(val context: Context) {
    companion object {
        val storeProperty: ReadOnlyProperty<Context, DataStore<Preferences>> = preferencesDataStore(name = "settings")
    }

    private val store: DataStore<Preferences> get() = DraftCacheFactory.getDataStore(storeProperty, context)

    /**
     * Stores true under [key].
     */
    suspend fun setFlag(key: String) {
        store.edit { it[booleanPreferencesKey(key)] = true }
    }

    /**
     * The value under [key], [default] while there is none.
     */
    fun getString(key: String, default: String): Flow<String> =
        store.data.map { it[stringPreferencesKey(key)] ?: default }

    suspend fun readString(key: String): String? = store.data.first()[stringPreferencesKey(key)]

    suspend fun writeString(key: String, value: String) {
        store.edit { it[stringPreferencesKey(key)] = value }
    }

    suspend fun putString(key: String, value: String) = writeString(key, value)

    /**
     * The value under [key] (a Boolean or String [default] picks the kind), [default] while unset.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getFlow(key: String, default: T): Flow<T> = when (default) {
        is Boolean -> store.data.map { (it[booleanPreferencesKey(key)] ?: default) as T }
        else -> store.data.map { (it[stringPreferencesKey(key)] ?: default) as T }
    }

    suspend fun remove(key: String) {
        store.edit {
            it.remove(stringPreferencesKey(key))
            it.remove(booleanPreferencesKey(key))
        }
    }
}
