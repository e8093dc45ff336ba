// Stands in for androidx.compose.runtime.saveable.SaveableHolder (R8 name o1.a_2; package private in
// the library, which makes its own, so plain): a SaverScope holding a = its saver, b = the registry
// (canBeSaved asks it; any value when there is none), d = the value.
package o1

import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.SaverScope

class a_2(@JvmField var a: j_2, @JvmField var b: SaveableStateRegistry?, @JvmField var d: Any?) : SaverScope {
    override fun canBeSaved(value: Any): Boolean = b?.canBeSaved(value) ?: true
}
