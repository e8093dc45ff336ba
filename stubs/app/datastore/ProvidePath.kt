// Stands in for the produceFile function that androidx.datastore.preferences.core
// .PreferenceDataStoreFactory.create captures (renamed): the Preferences file to open.
package app.datastore

import java.io.File

typealias ProvidePath = () -> File
