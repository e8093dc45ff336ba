// Stands in for androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder (R8 name a5.d_2; the
// Int is R8's unused constructor marker): c = addInitializer, d = build.
package a5

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import kotlin.reflect.KClass

class d_2(@Suppress("UNUSED_PARAMETER") marker: Int) {
    @JvmField
    val real = InitializerViewModelFactoryBuilder()

    @Suppress("UNCHECKED_CAST")
    fun c(clazz: KClass<*>, initializer: (Any?) -> Any?) =
        real.addInitializer(clazz as KClass<ViewModel>) { initializer(this) as ViewModel }

    fun d(): ViewModelProvider.Factory = real.build()
}
