// Stands in for androidx.navigationevent.NavigationEventDispatcherOwner (R8 package r7; no registry
// here serves navigationevent): navigationEventDispatcher = the owner's dispatcher.
package r7

interface NavigationEventDispatcherOwner {
    val navigationEventDispatcher: Any
}
