// Stands in for library helpers gathered under one renamed facade: diContainer() = Koin's
// GlobalContext.get(), find/setSavedStateRegistryOwner = androidx.savedstate ViewTreeSavedStateRegistryOwner.
package app.common

import android.view.View
import app.di.start.DiContainer
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import org.koin.core.context.GlobalContext

object RuntimeHelpers {
    /**
     * Each call wraps GlobalContext.get()'s Koin in a new DiContainer, so two calls give unequal
     * wrappers.
     */
    @JvmStatic
    fun diContainer(): DiContainer = DiContainer(GlobalContext.get())

    @JvmStatic
    fun findSavedStateRegistryOwner(view: View): SavedStateRegistryOwner? = view.findViewTreeSavedStateRegistryOwner()

    @JvmStatic
    fun setSavedStateRegistryOwner(view: View, owner: SavedStateRegistryOwner?) =
        view.setViewTreeSavedStateRegistryOwner(owner)
}
