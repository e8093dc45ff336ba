package app.pelvalia

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a preferences flow to the value under [key]; kind 1 reads a boolean, false while unset.
 */
class ImageItem(
    private val source: Flow<Preferences>,
    private val key: String,
    private val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { preferences -> collector.emit(preferences[booleanPreferencesKey(key)] ?: false) }
    }
}
