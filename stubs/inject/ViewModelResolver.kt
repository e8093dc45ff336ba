// Stands in for lifecycle-viewmodel-compose's viewModel(modelClass, owner, key, factory, extras) under the renamed
// name inject.ViewModelResolver (see viewmodel.ViewModelOwners).
package inject

import androidx.compose.runtime.t_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

object ViewModelResolver {
    @JvmStatic
    fun resolve(modelClass: KClass<*>, owner: ViewModelStoreOwner, key: String?, factory: ViewModelProvider.Factory?,
        extras: CreationExtras, composer: t_2): ViewModel = b9.a_2.T(modelClass, owner, key, factory, extras, composer)
}
