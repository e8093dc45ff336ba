// Stands in for lifecycle-viewmodel-compose under the renamed names viewmodel.ViewModelOwners (current =
// LocalViewModelStoreOwner.current, as b5.a_2.a), inject.ViewModelResolver (resolve = viewModel(modelClass,
// owner, key, factory, extras), as b9.a_2.T) and extras.EmptyExtras (instance = CreationExtras.Empty).
package viewmodel

import androidx.compose.runtime.t_2
import androidx.lifecycle.ViewModelStoreOwner

object ViewModelOwners {
    @JvmStatic
    fun current(composer: t_2): ViewModelStoreOwner? = b5.a_2.a(composer)
}
