/*
 * Looks up a NavigationEventDispatcherOwner for the composer passed in. It first reads
 * localDispatcher through ob.j and returns that value when it is non-null. Otherwise it starts at
 * LocalView and walks up through ComposeHelpers.getDisjointParent until a view's tag holds an
 * owner. It returns null when neither source gives one.
 */
package app.nav2

import androidx.compose.runtime.d0_2
import androidx.compose.runtime.t_2
import androidx.compose.ui.platform.LocalView
import feed.ProvidersFactory
import com.evbevio.zaoci.R
import dm.ComposeHelpers
import r7.NavigationEventDispatcherOwner

public object NavDispatcherFinder {
    val localDispatcher = d0_2<NavigationEventDispatcherOwner?>(ProvidersFactory(25))

    public fun findDispatcher(ob: t_2): NavigationEventDispatcherOwner? {
        val provider = ob.j(localDispatcher) as NavigationEventDispatcherOwner?
        if (provider != null) {
            // Each return path uses its own b0 key, followed by a matching p(false).
            ob.b0(950834231)
            ob.p(false)
            return provider
        }
        ob.b0(950836184)
        // Nothing provided: walk up the view tree looking for an owner stored as a view tag.
        var view: android.view.View? = ob.j(LocalView) as android.view.View?
        var result: NavigationEventDispatcherOwner? = null
        while (view != null) {
            val tag = view.getTag(R.id.view_tree_navigation_event_dispatcher_owner)
            // The as? cast gives null for a missing tag or one of another type, so the walk moves
            // on to the parent.
            val owner = tag as? NavigationEventDispatcherOwner
            if (owner != null) {
                result = owner
                break
            }
            // The loop ends when the parent is null or not a View, which leaves result null.
            view = ComposeHelpers.getDisjointParent(view) as? android.view.View
        }
        ob.p(false)
        return result
    }
}
