// Stands in for navigationevent-compose's LocalNavigationEventDispatcherOwner (R8 name s7.a_2; no
// registry here serves that library), default null: a = the local. The app's own copy of the lookup
// is app.nav2.NavDispatcherFinder.
package s7

import androidx.compose.runtime.compositionLocalOf

object a_2 {
    @JvmField
    val a = compositionLocalOf<Any?> { null }
}
