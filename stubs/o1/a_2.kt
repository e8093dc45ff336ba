// Stands in for androidx.compose.runtime.saveable.SaveableHolder (R8 name o1.a_2; package private in
// the library, which makes its own, so plain): a SaverScope holding a = its saver, b = the registry
// (canBeSaved asks it; any value when there is none), c = its key, d = the value, e = the inputs,
// f = its registry entry; a() registers the value under c.
package o1

import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.SaverScope

class a_2(@JvmField var a: j_2, @JvmField var b: SaveableStateRegistry?, @JvmField var d: Any?) : SaverScope {
    @JvmField var c: String = ""
    @JvmField var e: Array<Any?> = emptyArray()
    @JvmField var f: SaveableStateRegistry.Entry? = null

    override fun canBeSaved(value: Any): Boolean = b?.canBeSaved(value) ?: true

    fun a() {
        f = b?.registerProvider(c) { a.s(this, d) }
    }
}
