// Stands in for androidx.lifecycle view-tree and view-model helpers (obfuscated facade):
// d/h = ViewTreeLifecycleOwner get/set, e/i = ViewTreeViewModelStoreOwner get/set,
// g = ViewModel.viewModelScope, b = CreationExtras.createSavedStateHandle(),
// f = ViewModelStoreOwner.savedStateHandlesVM (internal in the library).
package androidx.lifecycle

import android.view.View
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.CoroutineScope

object j0_2 {
    @JvmStatic
    fun d(view: View): LifecycleOwner? = view.findViewTreeLifecycleOwner()

    @JvmStatic
    fun h(view: View, owner: LifecycleOwner?) = view.setViewTreeLifecycleOwner(owner)

    @JvmStatic
    fun e(view: View): ViewModelStoreOwner? = view.findViewTreeViewModelStoreOwner()

    @JvmStatic
    fun i(view: View, owner: ViewModelStoreOwner?) = view.setViewTreeViewModelStoreOwner(owner)

    @JvmStatic
    fun g(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun f(owner: ViewModelStoreOwner): ViewModel = SavedStateHandlesVMs.of(owner)

    @JvmStatic
    fun b(extras: CreationExtras): SavedStateHandle = extras.createSavedStateHandle()
}
