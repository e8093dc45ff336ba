package app.media2

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlin.properties.ReadOnlyProperty

/**
 * Opens a preferences DataStore declared with preferencesDataStore for a context; there is one
 * store per process and name.
 */
object DraftCacheFactory {
    private val storeName = "settings"

    fun getDataStore(property: ReadOnlyProperty<Context, DataStore<Preferences>>, context: Context): DataStore<Preferences> =
        property.getValue(context, ::storeName)
}
