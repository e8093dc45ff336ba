// Stands in for navigation 2.9's NavBackStackEntryImpl, read as NavBackStackEntry.h (R8 field h). The 2.8.5
// in use keeps this state in the entry itself, so it is read there: a = the entry, i = whether its saved
// state registry is attached (private in 2.8.5, read by reflection), j.c = its lifecycle's current state,
// m = its default view model factory.
package n7

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.q0_2
import androidx.navigation.NavBackStackEntry

val NavBackStackEntry.h: NavBackStackEntryImpl get() = NavBackStackEntryImpl(this)

class NavBackStackEntryImpl(@JvmField val a: NavBackStackEntry) {
    val i: Boolean get() = attached.getBoolean(a)
    val j: Registry get() = Registry(a.lifecycle)
    @JvmField val m: Lazy<q0_2> = lazy { q0_2.of(a.defaultViewModelProviderFactory) }

    // androidx.lifecycle.LifecycleRegistry as the impl holds it: c = currentState.
    class Registry(private val lifecycle: Lifecycle) {
        val c: Lifecycle.State get() = lifecycle.currentState
    }

    private companion object {
        val attached = NavBackStackEntry::class.java.getDeclaredField("savedStateRegistryAttached").apply { isAccessible = true }
    }
}
