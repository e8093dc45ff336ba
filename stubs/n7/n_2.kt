// Stands in for androidx.navigation.NavControllerViewModel.Companion (R8 name n7.n_2): a = its FACTORY
// (private in the library), which makes a NavControllerViewModel.
package n7

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavControllerViewModel

object n_2 {
    @JvmField
    val a: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = NavControllerViewModel() as T
    }
}
