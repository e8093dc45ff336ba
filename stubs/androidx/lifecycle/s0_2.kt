// Stands in for androidx.lifecycle.ViewModelProvider (obfuscated), wrapping the real one: a(modelClass) = get.
package androidx.lifecycle

import kotlin.reflect.KClass

class s0_2(@JvmField val real: ViewModelProvider) {
    fun <T : ViewModel> a(modelClass: KClass<T>): T = real[modelClass]
}
