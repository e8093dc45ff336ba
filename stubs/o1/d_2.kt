// Stands in for androidx.compose.runtime.saveable.SaveableStateHolderImpl (R8 name o1.d_2), made
// over the given saved states (the library class is package private, so it is reached through
// SaveableStateHolders).
package o1

import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateHolders

fun d_2(savedStates: MutableMap<Any, Map<String, List<Any?>>>): SaveableStateHolder =
    SaveableStateHolders.create(savedStates)
