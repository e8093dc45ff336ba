// Stands in for androidx.lifecycle.ViewModelProvider (obfuscated), wrapping the real one: a(modelClass) = get;
// a is also its ViewModelProviderImpl, whose A(modelClass, key) = get(key, modelClass).
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class s0_2(@JvmField val real: ViewModelProvider) {
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras) :
        this(ViewModelProvider.create(store, factory, extras))

    @JvmField
    val a = Impl(real)

    fun <T : ViewModel> a(modelClass: KClass<T>): T = real[modelClass]

    class Impl(private val real: ViewModelProvider) {
        @Suppress("UNCHECKED_CAST")
        fun <T> A(modelClass: KClass<*>, key: String): T = real[key, modelClass as KClass<ViewModel>] as T
    }
}
