// Stands in for androidx.compose.runtime.saveable.SaveableStateRegistryKt (R8 name o1.h_2):
// a = LocalSaveableStateRegistry.
package o1

import androidx.compose.runtime.saveable.LocalSaveableStateRegistry

object h_2 {
    @JvmField
    val a = LocalSaveableStateRegistry
}
