/*
 * Passes arbitrary objects to a navigation destination as an id instead of a value. toRouteArg
 * caches the value in ArgumentCache and builds a route argument, pendingNavArgument declares that
 * argument, and readPendingArg on the destination turns the id back into a value through
 * ScopedViewModel. All three use the same key string.
 */
package app.compose.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.t_2
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.navArgument
import app.concept3.DispatchFunction

object NavArgs {
    val enterTransition = DispatchFunction(13)
    val exitTransition = DispatchFunction(14)
    val popEnterTransition = DispatchFunction(15)
    val popExitTransition = DispatchFunction(16)

    @Composable
    fun readPendingArg(backStackEntry: NavBackStackEntry): Any? {
        // Bundle.getInt gives 0 for a missing key, and the next check rejects that along with
        // negative ids; store never hands out 0.
        val it = backStackEntry.arguments?.getInt("_pendingNavParam") ?: return null
        if (it <= 0) return null
        // Keyed on the id, so the factory is rebuilt only when the id changes.
        val factory = remember(it) { ScopedViewModelFactory(it) }
        val viewModel: ScopedViewModel = viewModel(factory = factory)
        return viewModel.cachedValue
    }

    /** readPendingArg in the compiled form (entry, composer) that the decompiled route bodies call. */
    @JvmStatic
    fun readPendingArg(backStackEntry: NavBackStackEntry, composer: t_2): Any? =
        NavArgs::class.java.getMethod("readPendingArg", NavBackStackEntry::class.java, Composer::class.java, Int::class.javaPrimitiveType)
            .invoke(this, backStackEntry, composer.real, 0)
            .also { composer.sync() }

    /**
     * If store returns 3, the result is "_pendingNavParam=3".
     */
    fun toRouteArg(value: Any): String {
        return "_pendingNavParam=" + ArgumentCache.store(value)
    }

    fun pendingNavArgument(): NamedNavArgument {
        return navArgument("_pendingNavParam") { DispatchFunction(11)(this) }
    }
}
